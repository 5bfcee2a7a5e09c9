/*
 * Empties the password field of the owning RegActivity when its clear button is tapped.
 */
package com.velrato.edu.login;

import android.view.View;

/**
 * 注册画面清除密码按钮事件实现
 */
class RegPasswordClearListener implements View.OnClickListener{

    final RegActivity owner;

    RegPasswordClearListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.passwordInput.setText("");
    }
}
