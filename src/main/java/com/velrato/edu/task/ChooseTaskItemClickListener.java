/*
 * Toggles a task in the activity's selection when one of its list rows is tapped, and shows or
 * hides that row's tip view to match. The tapped position indexes activity.taskList, so that list
 * must follow the rows on screen.
 */
package com.velrato.edu.task;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.bean.EvaluationTaskBean;
import com.velrato.edu.util.ToastUtils;

class ChooseTaskItemClickListener implements AdapterView.OnItemClickListener{

	final ChooseTaskActivity activity;
	ChooseTaskItemClickListener(ChooseTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View currentView, int position,
			long id) {
		EvaluationTaskBean task = activity.taskList.get(position);
		// Tasks with status 1 or 2 cannot be picked. They only raise a toast and leave selectedIds
		// unchanged.
		if (task.status == 1 || task.status == 2) {
			ToastUtils.showToast(activity, R.string.friend_repeat);
		}else {
			TextView tip = (TextView) currentView.findViewById(R.id.tip_choose);
			if (activity.selectedIds.contains(task.childTaskID)) {
				// The id is boxed, so the call removes the element equal to the id rather than the
				// element at that index.
				activity.selectedIds.remove(Integer.valueOf(task.childTaskID));
				tip.setVisibility(View.INVISIBLE);
			}else {
				activity.selectedIds.add(task.childTaskID);
				tip.setVisibility(View.VISIBLE);
			}
		}
	}

}
