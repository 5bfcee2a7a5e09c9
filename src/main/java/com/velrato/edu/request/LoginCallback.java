/*
 * Stores a non-null login reply through UserApi.saveUserInfo and then signals "Get_Success" to the
 * wrapped callback, or passes null when the reply is null.
 */
package com.velrato.edu.request;

import android.content.Context;

final class LoginCallback implements ObjectCallback {
	final Context context;
	final ResultCallback callback;
	
	LoginCallback(Context context, ResultCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			UserApi.saveUserInfo(context, result.toString());
			callback.onResult("Get_Success");
		}else {
			callback.onResult(null);
		}
	}

}
