/*
 * Parses a diary list response. When the list has any diaries, it caches the raw text and records
 * the id of the last diary. It then passes the list to the callback, or null when there was no
 * response.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.bean.DiaryBean;

import java.util.List;

final class DiaryListCallback implements ObjectCallback {

	final boolean append;
	final Context context;
	final ResultCallback callback;

	DiaryListCallback(boolean append, Context context, ResultCallback callback) {
		this.append = append;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(Object response) {
		if (response != null) {
			List<DiaryBean> diaries = DiaryManager.parseDiaryList(response
					.toString());
			if (diaries.size() > 0) {
				// When append is true the page is added to the community cache; when false the
				// cache is replaced. An empty list changes neither the cache nor the last id.
				if (append)
					CacheStore.appendCommunityCache(context,
							response.toString());
				else
					CacheStore
							.saveCommunityCache(context, response.toString());

				DiaryManager.setLastId(context, diaries.get(diaries.size() - 1).id);
			}
			callback.onResult(diaries);
		} else
			callback.onResult(null);
	}

}
