/*
 * Fills the task description screen from the loaded ChildTaskDetailBean. A null result closes the
 * screen. Otherwise the action button appears, the detail is stored and each field is bound. The
 * topic, head-count and time lines are hidden when their value is blank, and each is shown with a
 * fixed Chinese caption.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.util.RoundedDrawables;
import com.velrato.edu.util.StringUtils;

import org.apache.commons.lang3.StringEscapeUtils;

class TaskDespLoadCallback implements ResultCallback{

	final TaskDespActivity activity;
	
	TaskDespLoadCallback(TaskDespActivity taskDespActivity) {
		this.activity = taskDespActivity;
	}

	@Override
	public void onResult(Object result) {
		if (result == null) {
			activity.finish();
		} else {
			activity.actionButton.setVisibility(View.VISIBLE);
			// The stored detail is what TaskDespDetailClickListener and TaskDespJoinClickListener
			// read later.
			activity.taskDetail = (ChildTaskDetailBean) result;
			
			activity.priceView.setBackgroundDrawable(RoundedDrawables.
					createRoundedColorDrawable(activity, R.color.task_sub_btn));
			// 绑定数据
			activity.timeView.setText(activity.taskDetail.name);
			// Clearing the layout first means a repeated result replaces the star row instead of
			// adding a second one.
			activity.contentLayout.removeAllViewsInLayout();
			activity.contentLayout.addView(
					TaskApi.createSmallStars(activity, activity.taskDetail.star));
			// Whether the topic line shows depends on tag, but the text shown comes from
			// displayTag.
			if (!StringUtils.isBlank(activity.taskDetail.tag)) {
				activity.phoneView.setText("专题：" + activity.taskDetail.displayTag);
			}else {
				activity.phoneView.setVisibility(View.GONE);
			}
			
			if (!StringUtils.isBlank(activity.taskDetail.pCountStr)) {
				activity.contactView.setText("人数：" + activity.taskDetail.pCountStr);
			}else {
				activity.contactView.setVisibility(View.GONE);
			}
			if (!StringUtils.isBlank(activity.taskDetail.time)) {
				activity.remarkView.setText("时间：" + activity.taskDetail.time);
			}else {
				activity.remarkView.setVisibility(View.GONE);
			}
			activity.addressView.setText(activity.taskDetail.description);
			if (!StringUtils.isBlank(activity.taskDetail.videoScript)) {
				// 转换String类型的HTMl
				String unescapeStr = StringEscapeUtils.unescapeHtml3(
						activity.taskDetail.videoScript);
				activity.associateTag = unescapeStr;
				activity.descWebView.loadDataWithBaseURL("", unescapeStr,
						"text/html", "UTF-8", "");
			}else {
				activity.descWebView.setVisibility(View.INVISIBLE);
			}
		}
	}

}
