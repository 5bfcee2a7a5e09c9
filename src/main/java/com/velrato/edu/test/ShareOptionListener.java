package com.velrato.edu.test;

import android.util.Log;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.ShareHelper;

/**
 * Shares content through the channel whose button was tapped; flag goes to appendChannel.
 */
class ShareOptionListener implements View.OnClickListener {
	
	final TestEvaluationActivity activity;
	final String content;
	final boolean flag;
	final String tag;
	
	ShareOptionListener(TestEvaluationActivity activity, String content, boolean flag, String tag) {
		this.activity = activity;
		this.content = content;
		this.flag = flag;
		this.tag = tag;
	}

	@Override
	public void onClick(View v) {
		String message;
		
		// Each button pairs a channel code for appendChannel with a different code for
		// shareContent, e.g. the WeChat chat button uses 2 and 5. The two must change together.
		switch (v.getId()) {

		case R.id.share_weixin:
			message = ShareHelper.appendChannel(content, 2, flag);
			ShareHelper.shareContent(activity, 5, tag, null, message, new WeixinShareDismissCallback(this));
			break;

		case R.id.share_weixin_friend:
			message = ShareHelper.appendChannel(content, 3, flag);
			ShareHelper.shareContent(activity, 1, tag, null, message, new WeixinFriendShareDismissCallback(this));
			break;

		case R.id.share_tencent:
			message = ShareHelper.appendChannel(content, 1, flag);
			Log.i(TestEvaluationActivity.TAG, message);
			ShareHelper.shareContent(activity, 2, tag, null, message, new TencentShareDismissCallback(this));
			break;

		}
	}

}
