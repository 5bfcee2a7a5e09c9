/*
 * Opens RegActivity from the password login screen. It stores that screen in
 * LoginActivity.instance so that RegSuccessCallback can finish it after registering.
 */
package com.velrato.edu.login;

import android.content.Intent;
import android.view.View;

/**
 * 打开注册的事件实现
 */
class OpenRegClickListener implements View.OnClickListener{

    final LoginActivity owner;

    OpenRegClickListener(LoginActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner, RegActivity.class);
        owner.startActivity(intent);
        LoginActivity.instance = owner;
    }
}
