package com.velrato.edu.task;

import android.webkit.WebViewClient;

/**
 * WebViewClient for the vacation page of EduVacationActivity; like ArticleWebViewClient it only keeps the
 * activity, so page loads stay inside the WebView.
 */
class EduVacationWebViewClient extends WebViewClient {
	/**
	 * Held, but no method here reads it; default WebViewClient behaviour applies.
	 */
	final EduVacationActivity activity;

	EduVacationWebViewClient(EduVacationActivity activity) {
		this.activity = activity;
	}

}
