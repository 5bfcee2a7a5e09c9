/*
 * Empties the password field of the owning LoginActivity when the password clear button is tapped,
 * through the package-private field.
 */
package com.velrato.edu.login;

import android.view.View;

/**
 * 输入框清除登录密码事件实现
 */
class LoginPasswordClearListener implements View.OnClickListener {

    final LoginActivity owner;

    LoginPasswordClearListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.passwordInput.setText("");
    }
}
