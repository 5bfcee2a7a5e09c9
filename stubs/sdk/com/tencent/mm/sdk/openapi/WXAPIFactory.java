/*
 * Stand-in for the old WeChat SDK's com.tencent.mm.sdk.openapi.WXAPIFactory (served by no
 * registry). There is no WeChat app here, so its IWXAPI reports WeChat as not installed and
 * sendReq fails. Only a test may pretend WeChat is installed (setWXAppInstalled(true)); then
 * WeChat also supports the API and sendReq succeeds. Every request sendReq gets is kept, so a
 * test can read the last one (getLastReq). A login request (SendAuth.Req) is answered as WeChat
 * does, by starting the app's wxapi.WXEntryActivity: with the code a test authorised
 * (setAuthCode), or as cancelled by the user when there is none.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

public class WXAPIFactory {

	private static boolean wxAppInstalled;
	private static BaseReq lastReq;
	private static String authCode;

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StandInWXAPI(context.getApplicationContext());
	}

	/** For tests: whether WeChat counts as installed (false until set). */
	public static void setWXAppInstalled(boolean installed) {
		wxAppInstalled = installed;
	}

	/** For tests: the last request handed to sendReq, or null. */
	public static BaseReq getLastReq() {
		return lastReq;
	}

	/** For tests: the code WeChat hands back when the user agrees to log in (null: the user cancels). */
	public static void setAuthCode(String code) {
		authCode = code;
	}

	/** For tests: back to "not installed", no request seen, nobody authorised. */
	public static void reset() {
		wxAppInstalled = false;
		lastReq = null;
		authCode = null;
	}

	private static class StandInWXAPI implements IWXAPI {

		private final Context context;

		StandInWXAPI(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			lastReq = req;
			if (wxAppInstalled && req instanceof SendAuth.Req) {
				Intent answer = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
				answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				answer.putExtra("_wxapi_sendauth_resp_token", authCode);
				answer.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
				context.startActivity(answer);
			}
			return wxAppInstalled;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			if (!intent.hasExtra("_wxapi_sendauth_resp_token")) {
				return false;
			}
			SendAuth.Resp resp = new SendAuth.Resp();
			resp.code = intent.getStringExtra("_wxapi_sendauth_resp_token");
			resp.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
			resp.errCode = resp.code == null ? BaseResp.ErrCode.ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
			handler.onResp(resp);
			return true;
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
