/*
 * Opens WebViewActivity from FindActivity with a fixed address in the Load_Url extra. Unlike the
 * other Find entries, it makes no visitor check first.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.webview.WebViewActivity;

class FindWebViewListener implements View.OnClickListener {
	final FindActivity activity;

	FindWebViewListener(FindActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.activity, WebViewActivity.class);
		intent.putExtra("Load_Url",
				"http://wd.koudai.com/?userid=YOUR_USER_ID&appid=com.koudai.weidian.buyer&wfr=vdbuyer!h5&fr=qqShare");
		this.activity.startActivity(intent);
	}
}
