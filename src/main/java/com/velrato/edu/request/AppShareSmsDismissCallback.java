/*
 * Ignores its result and dismisses the shared static UserApi.popup, then clears it, so popup must
 * be non-null when this runs.
 */
package com.velrato.edu.request;

/**
 * 关闭并清除 UserApi 中保存的弹窗
 */
class AppShareSmsDismissCallback implements ResultCallback {

	final AppShareClickListener owner;

	AppShareSmsDismissCallback(AppShareClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(Object result) {
		UserApi.popup.dismiss();
		UserApi.popup = null;
	}

}
