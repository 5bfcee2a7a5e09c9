package com.velrato.edu.webview;

import android.webkit.WebViewClient;

/**
 * Keeps the links of the page inside this screen's WebView, so back walks their history.
 */
class PageLoadClient extends WebViewClient {
    /**
     * The screen whose WebView this client serves.
     */
    final WebViewActivity activity;

    PageLoadClient(WebViewActivity activity) {
        this.activity = activity;
    }

}
