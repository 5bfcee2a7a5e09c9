/*
 * Runs after a successful registration. It opens MainTabActivity with "Has_Got_Childlist" set to
 * true and finishes the entry and password login screens when their static instance fields are
 * set. It then finishes the registration screen and records login type 1.
 */
package com.velrato.edu.login;

import android.content.Intent;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.request.ResultCallback;

/**
 * 注册成功回调
 */
class RegSuccessCallback implements ResultCallback {

    final RegSubmitClickListener listener;

    RegSuccessCallback(RegSubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(Object response) {

        // 跳转主界面
        Intent intent = new Intent(this.listener.owner, MainTabActivity.class);
        intent.putExtra("Has_Got_Childlist", true);
        this.listener.owner.startActivity(intent);
        if (AllLoginActivity.instance != null)
            AllLoginActivity.instance.finish();
        // Set by OpenRegClickListener when registration was opened from the password screen.
        if (LoginActivity.instance != null)
            LoginActivity.instance.finish();
        this.listener.owner.finish();
        LoginManager.saveLoginType(this.listener.owner, 1);
    }
}
