/*
 * Each vacation link view gets its own listener holding its VacationBean. A tap opens
 * WebViewActivity with that bean's URL as Load_Url, and the vacation screen stays open underneath.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.bean.VacationBean;
import com.velrato.edu.webview.WebViewActivity;

class VacationLinkClickListener implements View.OnClickListener{

	final EduVacationActivity activity;
	final VacationBean bean;
	VacationLinkClickListener(EduVacationActivity activity, VacationBean bean) {
		this.activity = activity;
		this.bean = bean;
	}

	@Override
	public void onClick(View indexView) {
		Intent jumpWebView = new Intent(activity, WebViewActivity.class);
		jumpWebView.putExtra("Load_Url", bean.getVacationUrl());
		activity.startActivity(jumpWebView);
	}

}
