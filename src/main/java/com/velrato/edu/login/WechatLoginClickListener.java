/*
 * Starts WeChat authorization through the WechatManager singleton, passing the entry screen as the
 * owner.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.request.WechatManager;

/**
 * 微信登陆按钮的事件实现
 */
class WechatLoginClickListener implements View.OnClickListener {

    final AllLoginActivity owner;

    WechatLoginClickListener(AllLoginActivity owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(View v) {
        WechatManager.getInstance().sendAuthRequest(this.owner);
    }
}
