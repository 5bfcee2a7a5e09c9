/*
 * Shows each search-history string as the text of the row's item_word view. The position and the
 * stored activity reference are not used in convert.
 */
package com.velrato.edu.task;

import android.content.Context;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;

import java.util.List;

class SearchHistoryAdapter extends BaseItemAdapter<String> {

	final SearchTaskActivity activity;
	
	SearchHistoryAdapter(SearchTaskActivity activity, Context context,
			List<String> items, int item_resource) {
		super(context, items, item_resource);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, String item, int position) {
		// 设置项目文本
        TextView wordText = (TextView) holder.findView(R.id.item_word);
        wordText.setText(item);
	}

}
