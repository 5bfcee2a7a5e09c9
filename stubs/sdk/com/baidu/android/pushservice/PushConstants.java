/*
 * Stand-in for Baidu Push's com.baidu.android.pushservice.PushConstants (the SDK is served by no
 * registry). Holds the login type the app passes and the names of the bind broadcast that
 * PushManager's stand-in sends to the app's FrontiaPushMessageReceiver.
 */
package com.baidu.android.pushservice;

public class PushConstants {

	/** startWork's login type: the third argument is the app's API key. */
	public static final int LOGIN_TYPE_API_KEY = 0;

	/** Broadcast delivering a push-service result to the app's receiver. */
	public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
	public static final String EXTRA_METHOD = "method";
	public static final String METHOD_BIND = "method_bind";
	public static final String EXTRA_ERROR_CODE = "error_msg";
	public static final String EXTRA_APP_ID = "app_id";
	public static final String EXTRA_USER_ID = "user_id";
	public static final String EXTRA_CHANNEL_ID = "channel_id";
	public static final String EXTRA_REQUEST_ID = "request_id";

	private PushConstants() {
	}
}
