/*
 * Opens the password LoginActivity from the entry screen. It records the entry screen in
 * AllLoginActivity.instance so that LoginSuccessCallback can finish it after login.
 */
package com.velrato.edu.login;

import android.content.Intent;
import android.view.View;

/**
 * 打开用户名密码方式登陆画面的事件实现
 */
class OpenLoginClickListener implements View.OnClickListener {

    final AllLoginActivity owner;

    OpenLoginClickListener(AllLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, LoginActivity.class);
        owner.startActivity(intent);
        AllLoginActivity.instance = this.owner;
    }
}
