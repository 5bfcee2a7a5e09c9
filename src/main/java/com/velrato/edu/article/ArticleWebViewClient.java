/*
 * WebViewClient for the article detail page; it keeps its activity and overrides nothing.
 */
package com.velrato.edu.article;

import android.webkit.WebViewClient;

class ArticleWebViewClient extends WebViewClient {
	final ArticleIntroduceActivity activity;
	
	ArticleWebViewClient(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

}
