/*
 * Handler that ignores what the message carries and always reports null to its callback, on the
 * thread whose looper it belongs to.
 */
package com.velrato.edu.request;

import android.os.Handler;
import android.os.Message;

final class CallbackNullHandler extends Handler {
	
	final ResultCallback callback;
	
	CallbackNullHandler(final ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		callback.onResult(null);
	}

}
