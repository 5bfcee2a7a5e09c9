/*
 * Reports "Delete_Success" for any non-null reply and stays silent on null.
 */
package com.velrato.edu.request;

final class DeleteCallback implements ObjectCallback {
	final ResultCallback callback;
	DeleteCallback(ResultCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onResult(Object result) {
		if (result != null) {
			callback.onResult("Delete_Success");
		}
	}
}
