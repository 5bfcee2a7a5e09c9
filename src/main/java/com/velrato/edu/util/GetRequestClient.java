package com.velrato.edu.util;

import android.util.Log;

final class GetRequestClient extends com.b.a.a.m {
	@Override
	public String a(Throwable error, String content) {
		Log.e(HttpUtils.TAG, "", error);
		return "http_error";
	}
}
