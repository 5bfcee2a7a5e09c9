package com.velrato.edu.task;

import android.webkit.WebViewClient;

/**
 * WebViewClient for the HTML sections of TaskDetailActivity; like ArticleWebViewClient it only keeps the
 * activity, so page loads stay inside the WebView.
 */
class HtmlWebViewClient extends WebViewClient {
	/**
	 * Held, but no method here reads it; default WebViewClient behaviour applies.
	 */
	final TaskDetailActivity activity;

	HtmlWebViewClient(TaskDetailActivity activity) {
		this.activity = activity;
	}

}
