package com.velrato.edu.test;

import android.util.Log;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.ShareHelper;

/**
 * Shares content through the channel whose button was tapped; addChannel goes to appendChannel.
 */
class ShareOptionListener implements View.OnClickListener {
	
	final TestEvaluationActivity activity;
	final String url;
	final boolean addChannel;
	final String title;
	
	ShareOptionListener(TestEvaluationActivity activity, String url, boolean addChannel, String title) {
		this.activity = activity;
		this.url = url;
		this.addChannel = addChannel;
		this.title = title;
	}

	@Override
	public void onClick(View v) {
		String shareUrl;
		
		// Each button pairs a channel code for appendChannel with a different code for
		// shareContent, e.g. the WeChat chat button uses 2 and 5. The two must change together.
		switch (v.getId()) {

		case R.id.share_weixin:
			shareUrl = ShareHelper.appendChannel(url, 2, addChannel);
			ShareHelper.shareContent(activity, 5, title, null, shareUrl, new WeixinShareDismissCallback(this));
			break;

		case R.id.share_weixin_friend:
			shareUrl = ShareHelper.appendChannel(url, 3, addChannel);
			ShareHelper.shareContent(activity, 1, title, null, shareUrl, new WeixinFriendShareDismissCallback(this));
			break;

		case R.id.share_tencent:
			shareUrl = ShareHelper.appendChannel(url, 1, addChannel);
			Log.i(TestEvaluationActivity.TAG, shareUrl);
			ShareHelper.shareContent(activity, 2, title, null, shareUrl, new TencentShareDismissCallback(this));
			break;

		}
	}

}
