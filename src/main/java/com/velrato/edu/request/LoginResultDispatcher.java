/*
 * Static relay from third-party login results to the single listener registered last. setListener
 * replaces any earlier one, and with a null listener both notify methods do nothing.
 */
package com.velrato.edu.request;

import com.velrato.edu.bean.WechatUserinfoBean;
import com.sina.weibo.sdk.openapi.models.User;

public class LoginResultDispatcher{
    private static LoginResultListener listener;

    public static void setListener(LoginResultListener l) {
        listener = l;
    }

    public static void notifyWechatLogin(WechatUserinfoBean wxUser) {
        if (listener != null) {
            listener.onWechatLogin(wxUser);
        }
    }

    public static void notifyWeiboLogin(User wbUser) {
        if (listener != null) {
            listener.onWeiboLogin(wbUser);
        }
    }
}
