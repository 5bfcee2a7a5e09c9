/*
 * Reports "Post_Success" to the wrapped callback only when the reply is non-null and
 * JsonResponseChecker.isSuccess accepts it, and null in all other cases.
 */
package com.velrato.edu.request;

import com.velrato.edu.util.JsonResponseChecker;

final class PostCallback implements ObjectCallback {

	final ResultCallback callback;

	PostCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		if (result != null && JsonResponseChecker.isSuccess(result.toString())) {
			callback.onResult("Post_Success");
		} else {
			callback.onResult(null);
		}
	}
}
