package com.velrato.edu.task;

import android.webkit.WebViewClient;

/**
 * WebViewClient for the task description of TaskDespActivity; like ArticleWebViewClient it only keeps the
 * activity, so page loads stay inside the WebView.
 */
class TaskDescWebViewClient extends WebViewClient {
	/**
	 * Held, but no method here reads it; default WebViewClient behaviour applies.
	 */
	final TaskDespActivity activity;

	TaskDescWebViewClient(TaskDespActivity activity) {
		this.activity = activity;
	}

}
