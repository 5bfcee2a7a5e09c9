/*
 * Submits the typed search word. A blank input shows the invalid-keyword error and keeps the
 * screen open. Any other input is added to history and returned as Search_Word with result code 2.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.text.Editable;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.AccountBase;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.util.StringUtils;

class SearchTaskSubmitClickListener implements View.OnClickListener{

	final SearchTaskActivity activity;
	SearchTaskSubmitClickListener(SearchTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View buttonView) {
		Editable input = activity.searchInput.getEditableText();
		// The word is used exactly as typed. It is not trimmed, so surrounding spaces reach the
		// history and the result.
		String word = input.toString();
		// 如果为空字符串则提示关键字无效
		if (StringUtils.isBlank(word)) {
			AccountBase.showErrorToast(activity, R.string.search_invalid);
		} else {
			CacheStore.addSearchHistory(activity, word,
					activity.searchType);
			Intent jumpIntent = new Intent();
			jumpIntent.putExtra("Search_Word", word);
			activity.setResult(2, jumpIntent);
			activity.finish();
		}
	}

}
