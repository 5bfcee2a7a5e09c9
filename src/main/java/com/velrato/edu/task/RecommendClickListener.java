/*
 * Opens the web view screen at a recommendation's detail address when clicked. Each instance is
 * bound to one RecommendBean, set at construction, and passes its detailUrl under Load_Url.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.bean.RecommendBean;
import com.velrato.edu.webview.WebViewActivity;

class RecommendClickListener implements View.OnClickListener {
    final TaskDetailActivity activity;
    final RecommendBean bean;

    RecommendClickListener(TaskDetailActivity task_detail, RecommendBean recommendbean) {
        activity = task_detail;
        bean = recommendbean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("Load_Url", bean.detailUrl);
        activity.startActivity(intent);
    }
}
