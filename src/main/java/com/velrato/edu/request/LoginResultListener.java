/*
 * Callbacks for a finished WeChat or Weibo login, each receiving that service's user object.
 */
package com.velrato.edu.request;

import com.velrato.edu.bean.WechatUserinfoBean;
import com.sina.weibo.sdk.openapi.models.User;

public interface LoginResultListener {
	public void onWechatLogin(WechatUserinfoBean wxBean);
	public void onWeiboLogin(User wbUser);
}
