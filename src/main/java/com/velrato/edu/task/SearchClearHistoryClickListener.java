/*
 * Clears the stored search history for the activity's current search type, then refreshes the
 * history shown on screen.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.CacheStore;

class SearchClearHistoryClickListener implements View.OnClickListener{

	final SearchTaskActivity activity;
	SearchClearHistoryClickListener(SearchTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View clearView) {
		CacheStore.clearSearchHistory(activity, activity.searchType);
		activity.refreshHistory();
	}

}
