/*
 * Each tap builds a new WeiboLogin for the entry screen and stores it in authHelper, where
 * onActivityResult later finds its SSO handler.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.request.WeiboLogin;

/**
 * 微博登陆按钮的事件实现
 */
class WeiboAuthClickListener implements View.OnClickListener {

    final AllLoginActivity owner;

    WeiboAuthClickListener(AllLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.authHelper = new WeiboLogin(owner);
    }
}
