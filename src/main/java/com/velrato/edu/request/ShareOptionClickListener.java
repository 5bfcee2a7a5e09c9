/*
 * Sends each share button click to ShareHelper.shareContent with the text unchanged and a fixed
 * numeric target for each button id. Each call passes a callback that later closes DiaryManager's
 * shared dialog.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.velrato.edu.R;

final class ShareOptionClickListener implements View.OnClickListener {

	final Activity activity;
	final String text;
	final Bitmap bitmap;
	final String imageUrl;

	ShareOptionClickListener(Activity activity, String text, Bitmap bitmap,
			String imageUrl) {
		this.activity = activity;
		this.text = text;
		this.bitmap = bitmap;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v) {
		// Unlike the other share listeners, no button here fetches a URL or shortens the text, and
		// any id not listed is ignored.
		switch (v.getId()) {
		case R.id.share_weixin:
			ShareHelper.shareContent(activity, 5, text,
					bitmap, imageUrl, new ShareOptionWechatDismissCallback(this));
			break;
		case R.id.share_weixin_friend:
			ShareHelper.shareContent(activity, 1, text,
					bitmap, imageUrl, new ShareOptionMomentsDismissCallback(this));
			break;
		case R.id.share_tencent:
			ShareHelper.shareContent(activity, 2, text,
					bitmap, imageUrl, new ShareOptionWeiboDismissCallback(this));
			break;
		}

	}

}
