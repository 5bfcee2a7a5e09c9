/*
 * Runs after LoginManager accepts a Weibo login. It opens MainTabActivity with "Has_Got_Childlist"
 * set to true, finishes the entry screen and records login type 3.
 */
package com.velrato.edu.login;

import android.content.Intent;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.request.ResultCallback;

/**
 * 微博登陆成功回调
 */
class WeiboLoginCallback implements ResultCallback {

    final AllLoginActivity owner;

    WeiboLoginCallback(AllLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object response) {

        Intent intent = new Intent(owner, MainTabActivity.class);
        intent.putExtra("Has_Got_Childlist", true);
        this.owner.startActivity(intent);
        this.owner.finish();
        LoginManager.saveLoginType(this.owner, 3);
    }
}
