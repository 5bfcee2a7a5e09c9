/*
 * On-screen back button for the web screen: it goes back in the page history when it can and
 * otherwise finishes the activity, the same as the hardware Back key.
 */
package com.velrato.edu.webview;

import android.view.View;

/**
 * 返回按钮点击监听者
 */
class WebViewBackListener implements View.OnClickListener {
    WebViewBackListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }

    final WebViewActivity activity;
}
