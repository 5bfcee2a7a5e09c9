/*
 * List adapter for child tasks on the task list screen. The binding of each row is delegated to
 * HomePageHelper.bindChildTaskView, which receives the activity, the row's holder and its bean.
 */
package com.velrato.edu.task;

import android.content.Context;

import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.request.HomePageHelper;

import java.util.List;

class TaskListAdapter extends BaseItemAdapter<ChildTaskBean> {
    final TaskListActivity activity;

    TaskListAdapter(TaskListActivity taskListActivity, Context context, List list, int i) {
        super(context, list, i);
        activity = taskListActivity;
    }

    @Override
    public void convert(ViewHolder viewholder, ChildTaskBean bean, int i) {
        HomePageHelper.bindChildTaskView(activity, viewholder, bean);
    }
}
