/*
 * Returns the tapped history entry as Search_Word with result code 2, re-adds it to history for
 * the search type, and closes the search screen.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.request.CacheStore;

class SearchSuggestItemClickListener implements AdapterView.OnItemClickListener{

	final SearchTaskActivity activity;
	SearchSuggestItemClickListener(SearchTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View currentView, int index,
			long id) {
		// List positions are one ahead of history indexes. Position 3 reads history index 2.
		// Position 0, and any position past the end, does nothing.
		index = index - 1;
		if (index >= 0 && index < activity.history.size()) {
			String searchText = activity.history.get(index);
			// 添加搜索历史记录
			CacheStore.addSearchHistory(activity, searchText,
					activity.searchType);

			Intent jumpIntent = new Intent();
			jumpIntent.putExtra("Search_Word", searchText);
			activity.setResult(2, jumpIntent);
			activity.finish();
		}
	}

}
