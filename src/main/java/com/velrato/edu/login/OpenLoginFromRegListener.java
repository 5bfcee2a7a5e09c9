/*
 * Switches from registration to the password LoginActivity and finishes the registration screen so
 * it does not remain underneath.
 */
package com.velrato.edu.login;

import android.content.Intent;
import android.view.View;

/**
 * 打开登录画面的事件实现
 */
class OpenLoginFromRegListener implements View.OnClickListener{

    final RegActivity owner;

    OpenLoginFromRegListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(owner, LoginActivity.class);
        owner.startActivity(intent);
        owner.finish();
    }
}
