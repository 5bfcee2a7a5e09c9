/*
 * Handler that reports null to its callback for any message; loadHomePage posts to it with a 300
 * ms delay when offline.
 */
package com.velrato.edu.request;

import android.os.Handler;
import android.os.Message;

final class EmptyResultHandler extends Handler {
	
	final ResultCallback callback;
	
	EmptyResultHandler(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		callback.onResult(null);
	}
}
