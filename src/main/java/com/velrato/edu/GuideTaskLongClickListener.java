/*
 * On a long press of a task row in GuideActivity, shows a dialog asking to confirm deleting that
 * task. Confirming hands the task to TaskDeleteConfirmListener.
 */
package com.velrato.edu;

import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.customview.ChoiceDialog;

class GuideTaskLongClickListener implements AdapterView.OnItemLongClickListener {
	final GuideActivity activity;
	
	GuideTaskLongClickListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public boolean onItemLongClick(AdapterView<?> adapter, View view, int position,
			long id) {
		if (activity.childTasks != null && activity.childTasks.size() > 0) {
			// Header rows come first; with headerCount 1, position 1 targets childTasks index 0.
			if (position >= activity.headerCount) {
				ChildTaskBean childTask = activity.childTasks.get(position - activity.headerCount);
				ChoiceDialog choiceDialog = new ChoiceDialog(activity, 2131230725, new TaskDeleteConfirmListener(this, childTask));
				choiceDialog.setMessage("您将删除此任务，是否确定？");
				choiceDialog.setButtonTextRes(2131165346, 2131165243);
				choiceDialog.show();
			}
		}
		// Returning true consumes every long press, even on headers or an empty list, so no
		// ordinary click follows it.
		return true;
	}
}
