/*
 * Applies the up toggle reply to the detail screen. It adjusts the article's count and state,
 * redraws the up button, writes the new values into CacheStore and raises the list flag so
 * ArticleListActivity reloads on its next resume.
 */
package com.velrato.edu.article;

import com.velrato.edu.request.ArticleApi;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.Map;

class UpResultCallback implements ResultCallback {
	final UpClickListener clickListener;
	
	UpResultCallback(UpClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onResult(Object result) {
		Map<String, Object> fields = new HashMap<String, Object>();
		// Example: count 5, not up, reply "Up_Success" gives 6 and up true; "Up_Cancel_Success" on
		// 6 gives 5 and up false. Any other reply leaves both unchanged, but the steps below still
		// run.
		if (result.toString().equals("Up_Success")) {
			clickListener.activity.article.upCount = clickListener.activity.article.getUpCount() + 1;
			clickListener.activity.article.up = true;
		}
		else if (result.toString().equals("Up_Cancel_Success")) {
			clickListener.activity.article.upCount = clickListener.activity.article.getUpCount() - 1;
			clickListener.activity.article.up = false;
		}
		// The button is redrawn from the updated bean, and the same values then go into the cache
		// under "upCount" and "up".
		clickListener.activity.updateUpButton();
		
		fields.put("upCount", clickListener.activity.article.getUpCount());
		fields.put("up", clickListener.activity.article.isUp());
		CacheStore.updateArticleIntroduce(clickListener.activity, fields);
		// Makes ArticleListActivity.onResume reload the list so its up counts match.
		ArticleApi.setArticleListState(clickListener.activity, true);
	}

}
