/*
 * Empties the account field of the owning LoginActivity when its clear button is tapped, reading
 * the package-private field directly.
 */
package com.velrato.edu.login;

import android.view.View;

/**
 * 输入框清除登录用户名事件实现
 */
class LoginAccountClearListener implements View.OnClickListener {

    final LoginActivity owner;

    LoginAccountClearListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.accountInput.setText("");
    }
}
