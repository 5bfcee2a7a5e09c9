/*
 * Holds the access token and openid of the reply, with each field named exactly as its JSON key.
 */
package com.velrato.edu.bean;

/**
 * WeChat oauth2/access_token reply (Gson).
 */
public class WechatAuthBean {

	private String access_token;
	private String openid;

	public String getAccess_token() {
		return access_token;
	}

	public String getOpenid() {
		return openid;
	}

}
