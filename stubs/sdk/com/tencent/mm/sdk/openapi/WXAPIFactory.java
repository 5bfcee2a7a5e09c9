/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (served by no
 * registry). There is no WeChat app here, so its IWXAPI reports WeChat as not installed and
 * sendReq fails. Only a test may pretend WeChat is installed (setWXAppInstalled(true)); then
 * WeChat also supports the API and sendReq succeeds. Every request sendReq gets is kept, so a
 * test can read the last one (getLastReq).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {

	private static boolean wxAppInstalled;
	private static BaseReq lastReq;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXAPI();
	}

	/** For tests: whether WeChat counts as installed (false until set). */
	public static void setWXAppInstalled(boolean installed) {
		wxAppInstalled = installed;
	}

	/** For tests: the last request handed to sendReq, or null. */
	public static BaseReq getLastReq() {
		return lastReq;
	}

	/** For tests: back to "not installed", no request seen. */
	public static void reset() {
		wxAppInstalled = false;
		lastReq = null;
	}

	private static class StandInWXAPI implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			lastReq = req;
			return wxAppInstalled;
		}

		@Override
		public boolean isWXAppInstalled() {
			return wxAppInstalled;
		}

		@Override
		public boolean isWXAppSupportAPI() {
			return wxAppInstalled;
		}
	}
}
