/*
 * Wraps the WeChat SDK in one eagerly created instance that keeps the API handle and whether app
 * registration succeeded. register must run before shareWebpage, which uses the handle directly.
 * checkWechatStatus registers on first use, and sendAuthRequest does nothing until registration
 * has succeeded. The login code that WeChat returns goes to requestAccessToken, which hands the
 * token URL to WechatTokenFetcher on a new thread and gets the result back through
 * WechatAuthHandler.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.BitmapUtils;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WechatManager {

	private static WechatManager instance = new WechatManager();

	private com.tencent.mm.sdk.openapi.IWXAPI wechatApi;
	private boolean registered;

	private WechatManager() {
	};

	public static WechatManager getInstance() {
		return instance;
	}

	public void register(Context context) {
		wechatApi = com.tencent.mm.sdk.openapi.WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		registered = wechatApi.registerApp("YOUR_WECHAT_APP_ID");
	}

	/**
	 * 1.获取普通令牌 2.获取个人信息
	 */
	public void requestAccessToken(Context context, String code, ResultCallback callback) {
		// Without a network, nothing is started and the callback is never called.
		if (AccountBase.checkNetwork(context)) {
			LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(context,
					context.getResources().getString(R.string.common_wait_request_text), true, false, null);
			WechatAuthHandler handler = new WechatAuthHandler(this, loadingDialog, callback, context);
			String urlTemplate = context.getResources().getString(R.string.wechat_common_host)
					+ "oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=%s";
			String urlString = String.format(urlTemplate, "YOUR_WECHAT_APP_ID",
					"YOUR_WECHAT_APP_SECRET", code, "authorization_code");
			new Thread(new WechatTokenFetcher(this, handler, context, urlString)).start();
		}
	}

	public boolean shareWebpage(String description, String webpageUrl, String title, Bitmap thumb, int timelineSupported) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = webpageUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = description;

		thumb = BitmapUtils.scaleBitmap(thumb, 200);
		msg.setThumbImage(thumb);

		com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.sdk.modelmsg.SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Scene 1 posts to the WeChat timeline and 0 sends to a chat; any positive flag picks the
		// timeline.
		req.scene = timelineSupported > 0 ? 1 : 0;

		return wechatApi.sendReq(req);
	}

	public int checkWechatStatus(Context context) {
		if (this.wechatApi == null) {
			this.register(context);
		}
		// Returns 1 when WeChat is not installed, 2 when the installed version does not support
		// the API, and 0 when both checks pass.
		if (!this.wechatApi.isWXAppInstalled()) {
			return 1;
		}
		if (!this.wechatApi.isWXAppSupportAPI()) {
			return 2;
		}
		return 0;
	}

	public void sendAuthRequest(Context context) {
		if (registered) {
			com.tencent.mm.sdk.modelmsg.SendAuth.Req req = new com.tencent.mm.sdk.modelmsg.SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "EduaPhone";
			boolean sendSuccess = wechatApi.sendReq(req);
			// If the SDK refuses the request, the install page from resources is opened with
			// ACTION_VIEW.
			if (!sendSuccess) {
				Uri uri = Uri.parse(context.getResources().getString(R.string.install_url_wechat));  
				context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
			}
		}
	}

}
