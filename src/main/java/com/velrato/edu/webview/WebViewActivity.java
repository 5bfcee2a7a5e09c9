/*
 * Shows the web page named by the Load_Url extra in a WebView with JavaScript, zoom controls and
 * DOM storage turned on. Back from the hardware key or from the on-screen back view first steps
 * through the page history, and closes the screen only when there is no history left. The
 * lifecycle methods pass pause, resume, stop and destroy on to the WebView.
 */
package com.velrato.edu.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.util.StringUtils;

public class WebViewActivity extends BaseActivity {
    private static final String TAG = WebViewActivity.class.getName();

    WebView webView;
    private TextView backView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview_layout);

        backView = (TextView) findViewById(R.id.back_view);
        backView.setOnClickListener(new WebViewBackListener(this));

        webView = (WebView) findViewById(R.id.webview);

        webView.getSettings().setJavaScriptEnabled(true); // 支持js功能
        webView.getSettings().setBuiltInZoomControls(true); // 支持缩放
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setPluginsEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        String url = getIntent().getStringExtra("Load_Url");
        // A blank or missing URL leaves the view empty.
        if (!StringUtils.isBlank(url)) {
            webView.loadUrl(url);
        }
        webView.setWebViewClient(new PageLoadClient(this));

    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before the activity's own destroy runs.
        webView.clearView();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            // Returning true consumes the key, so the activity is not finished.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    protected void onStop() {
        webView.stopLoading();
        super.onStop();
    }
}
