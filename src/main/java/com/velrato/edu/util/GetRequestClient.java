/*
 * Blocking HTTP client whose failure hook logs the error and returns the "http_error" sentinel
 * that HttpUtils checks.
 */
package com.velrato.edu.util;

import android.util.Log;

final class GetRequestClient extends com.loopj.android.http.SyncHttpClient {
	@Override
	public String onRequestFailed(Throwable error, String content) {
		Log.e(HttpUtils.TAG, "", error);
		return "http_error";
	}
}
