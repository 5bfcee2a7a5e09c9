/*
 * Adapter for the related-task list. Each row is filled by HomePageHelper.bindChildTaskView with
 * the activity as context, and the row position is not used. The item list and the row layout
 * resource are handed to BaseItemAdapter.
 */
package com.velrato.edu.task;

import android.content.Context;

import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.request.HomePageHelper;

import java.util.List;

class RelatedTaskAdapter extends BaseItemAdapter<ChildTaskBean>{

	final RelatedTaskActivity activity;
	
	RelatedTaskAdapter(RelatedTaskActivity activity, Context context, List<ChildTaskBean> items, int item_resource) {
		super(context, items, item_resource);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, ChildTaskBean item, int position) {
		HomePageHelper.bindChildTaskView(activity, holder, item);
	}

}
