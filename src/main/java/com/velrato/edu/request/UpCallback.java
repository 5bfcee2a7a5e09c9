/*
 * Reports "Up_Success" for any non-null reply to an up request and ignores null.
 */
package com.velrato.edu.request;

final class UpCallback implements ObjectCallback {
	final ResultCallback callback;
	UpCallback(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult(Object result) {
		if (result != null) {
			callback.onResult("Up_Success");
		}
	}
}
