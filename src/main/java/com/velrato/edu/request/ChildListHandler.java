/*
 * Receives the child-list outcome posted by ChildListTask, closes the loading dialog and gives the
 * caller a list: the fetched one on code 0, or the cached one on any other failure code.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

import java.util.List;

final class ChildListHandler extends Handler {
	final LoadingDialog dialog;
	final ResultCallback callback;
	final Context context;

	ChildListHandler(final LoadingDialog dialog, final ResultCallback callback, final Context context) {
		this.dialog = dialog;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		
		dialog.dismiss();
		
		final int errorCode = msg.arg1;
		if (errorCode == 0) {
			final List<ChildBean> childList = (List<ChildBean>) msg.obj;
			callback.onResult(childList);
		} else if(errorCode == 9){
			ToastUtils.showToast(context, R.string.tips_outdate);
			AccountBase.openMainTab(context);
			
		} else {
			final List<ChildBean> childList = CacheStore.getChildList(context, 0);
			callback.onResult(childList);
		}
	}
}
