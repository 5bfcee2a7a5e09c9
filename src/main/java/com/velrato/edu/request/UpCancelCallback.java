/*
 * Reports "Up_Cancel_Success" for any non-null reply to an up cancellation and ignores null ones.
 */
package com.velrato.edu.request;

final class UpCancelCallback implements ObjectCallback {
	final ResultCallback callback;
	UpCancelCallback(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult(Object result) {
		if (result != null) {
			callback.onResult("Up_Cancel_Success");
		}
	}
}
