/*
 * WebViewClient for the article page; it keeps its activity and overrides nothing.
 */
package com.velrato.edu.article;

import android.webkit.WebViewClient;

class EleArticleWebViewClient extends WebViewClient {
	final EleArticleActivity activity;
	
	EleArticleWebViewClient(EleArticleActivity activity) {
		this.activity = activity;
	}

}
