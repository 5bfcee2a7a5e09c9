/*
 * Dismisses the evaluation screen's share popup when the share started from the weixin friend
 * button reports back, whatever data it carries.
 */
package com.velrato.edu.test;

import com.velrato.edu.request.ResultCallback;

class WeixinFriendShareDismissCallback implements ResultCallback {

	final ShareOptionListener parent;
	
	WeixinFriendShareDismissCallback(ShareOptionListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onResult(Object data) {
		parent.activity.popup.dismiss();
	}

}
