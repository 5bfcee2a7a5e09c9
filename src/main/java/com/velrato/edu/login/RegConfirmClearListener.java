/*
 * Empties the confirmation password field of the owning RegActivity when its clear button is
 * tapped.
 */
package com.velrato.edu.login;

import android.view.View;

/**
 * 注册画面清除确认密码按钮事件实现
 */
class RegConfirmClearListener implements View.OnClickListener{

    final RegActivity owner;

    RegConfirmClearListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.confirmInput.setText("");
    }
}
