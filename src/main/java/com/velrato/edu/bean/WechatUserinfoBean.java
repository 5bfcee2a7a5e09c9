/*
 * Holds the openid, nickname and head image URL of the reply, with field names matching the JSON
 * keys Gson reads.
 */
package com.velrato.edu.bean;

/**
 * WeChat userinfo reply (Gson).
 */
public class WechatUserinfoBean {

	private String openid;
	private String nickname;
	private String headimgurl;

	public String getOpenid() {
		return openid;
	}

	public String getNickname() {
		return nickname;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

}
