/*
 * Each hot-word view gets its own instance holding that word. A tap records the word in search
 * history for the activity's search type. It then returns the word as Search_Word with result code
 * 2 and closes the search screen.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.request.CacheStore;

class SearchHotWordClickListener implements View.OnClickListener{

	final SearchHotWordsCallback callback;
	final String word;
	SearchHotWordClickListener(SearchHotWordsCallback callback,
			String word) {
		this.callback = callback;
		this.word = word;
	}


	@Override
	public void onClick(View itemView) {
		// 添加搜索历史记录
		CacheStore.addSearchHistory(callback.activity, word,
				callback.activity.searchType);

		Intent jumpIntent = new Intent();
		jumpIntent.putExtra("Search_Word", word);// 传递搜索文字
		callback.activity.setResult(2, jumpIntent);
		callback.activity.finish();
	}

}
