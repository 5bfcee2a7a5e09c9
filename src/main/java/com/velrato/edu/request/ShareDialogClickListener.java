/*
 * Handles share button clicks for courses or tutorial tasks. It cuts the title to at most 16
 * characters, then gives ShareHelper the stored description, the short title, or built share text,
 * depending on the button id. Each path passes a callback that closes DiaryManager's shared
 * dialog.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.util.StringUtils;

final class ShareDialogClickListener implements View.OnClickListener {

	final String title;
	final Activity activity;
	final Bitmap bitmap;
	final String imageUrl;
	final boolean isPic;
	final String description;

	ShareDialogClickListener(String title, Activity activity, Bitmap bitmap,
			String imageUrl, boolean isPic, String description) {
		this.title = title;
		this.activity = activity;
		this.bitmap = bitmap;
		this.imageUrl = imageUrl;
		this.isPic = isPic;
		this.description = description;
	}

	@Override
	public void onClick(View v) {
		String shortTitle = "";
		if (!StringUtils.isBlank(title)) {
			if (title.length() > 16)
				shortTitle = title.substring(0, 16);
			else
				shortTitle = title;
		}

		switch (v.getId()) {
		case R.id.share_weixin:
			String desc = description;
			ShareHelper.shareWithFetchedUrl(activity, 5,
					shortTitle, desc, bitmap, imageUrl,
					new ShareDialogWechatDismissCallback(this));
			break;
		case R.id.share_weixin_friend:
			// share_weixin_friend sends the short title as both the title and the description.
			ShareHelper.shareWithFetchedUrl(activity, 1,
					shortTitle, shortTitle, bitmap, imageUrl,
					new ShareDialogMomentsDismissCallback(this));
			break;
		case R.id.share_tencent:
			String shareText = "";
			// isPic selects the course share text; otherwise the tutorial task text is used. Both
			// are built from the full title, not the short one.
			if (isPic)
				shareText = ShareHelper.getCourseShareText(title);
			else
				shareText = ShareHelper.getTutorialTaskShareText(title);
			ShareHelper.shareContent(activity, 2, shareText,
					bitmap, imageUrl, new ShareDialogWeiboDismissCallback(this));
			break;
		}

	}

}
