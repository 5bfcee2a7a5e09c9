/*
 * Empties the phone field of the owning RegActivity when its clear button is tapped.
 */
package com.velrato.edu.login;

import android.view.View;

/**
 * 注册画面清除手机号事件实现
 */
class RegPhoneClearListener implements View.OnClickListener{

    final RegActivity owner;

    RegPhoneClearListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.phoneInput.setText("");
    }
}
