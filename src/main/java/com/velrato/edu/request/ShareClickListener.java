/*
 * Handles clicks on the article share buttons. It cuts the text to at most 16 characters and sends
 * it to ShareHelper with a fixed numeric target for each button id. Each path passes a callback
 * that closes DiaryManager's shared dialog when the share ends.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.util.StringUtils;

final class ShareClickListener implements View.OnClickListener {

	final String text;
	final Activity activity;
	final Bitmap bitmap;
	final String imageUrl;

	ShareClickListener(String text, Activity activity, Bitmap bitmap,
			String imageUrl) {
		this.text = text;
		this.activity = activity;
		this.bitmap = bitmap;
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v) {
		String shortText = "";
		// Example: a 20-character text is cut to its first 16 characters, and a blank text becomes
		// an empty string.
		if (!StringUtils.isBlank(text)) {
			if (text.length() > 16)
				shortText = text.substring(0, 16);
			else
				shortText = text;
		}

		switch (v.getId()) {
		case R.id.share_weixin:
			String desc = "我通过“教育家”App 分享了一篇文章，你也来看看吧~";
			ShareHelper.shareWithFetchedUrl(activity, 5,
					shortText, desc, bitmap, imageUrl,
					new ShareWechatDismissCallback(this));
			break;
		case R.id.share_weixin_friend:
			ShareHelper.shareWithFetchedUrl(activity, 1,
					shortText, shortText, bitmap, imageUrl,
					new ShareMomentsDismissCallback(this));
			break;
		case R.id.share_tencent:
			// This button sends the full text through getArticleShareText instead of the
			// 16-character shortText.
			String shareText = ShareHelper.getArticleShareText(text);
			ShareHelper.shareContent(activity, 2, shareText,
					bitmap, imageUrl, new ShareWeiboDismissCallback(this));
			break;
		}

	}

}
