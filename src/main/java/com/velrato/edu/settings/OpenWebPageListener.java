/*
 * Opens the in-app web view on the page whose address is stored in the string resource
 * ziqiang_web_url.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.webview.WebViewActivity;

/**
 * 加载网页点击监听器回调
 */

class OpenWebPageListener implements android.view.View.OnClickListener {

  final AboutUsActivity activity;

  OpenWebPageListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    Intent intent = new Intent(activity, WebViewActivity.class);
    // The address is passed under the Load_Url extra and read from resources on each click.
    intent.putExtra("Load_Url", activity.getResources().getString(R.string.ziqiang_web_url));
    activity.startActivity(intent);
  }
}
