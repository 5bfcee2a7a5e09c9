/*
 * Starts Weibo single sign-on as soon as it is constructed. It holds the state that its callbacks
 * share: the token, the activity, the loading dialog and the listener for the user-profile
 * request.
 */
package com.velrato.edu.request;

import android.app.Activity;

import com.velrato.edu.customview.LoadingDialog;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 新浪微博客户端
 * 
 */
public class WeiboLogin {
	private static final String TAG = WeiboLogin.class.getName();
		
	/**
	 * Built with this instance, so the profile reply can close loadingDialog and reach activity.
	 */
	RequestListener listener = new WeiboUserListener(this);
	
	private WeiboAuth weiboAuth;

	Oauth2AccessToken token;

	private SsoHandler ssoHandler;


	Activity activity;
	
	LoadingDialog loadingDialog;

	public WeiboLogin(Activity activity) {
		
		weiboAuth = new WeiboAuth(activity, "YOUR_WEIBO_APP_KEY", 
				"https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"); 
		ssoHandler = new SsoHandler(activity, weiboAuth);
		ssoHandler.authorize(new WeiboAuthCallback(this));
		this.activity = activity;
	}


	public SsoHandler getSsoHandler() {
		return ssoHandler;
	}

}
