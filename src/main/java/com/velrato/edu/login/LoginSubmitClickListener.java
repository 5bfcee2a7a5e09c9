/*
 * Handles the login button. It reads the account and password from the owning LoginActivity and
 * calls LoginManager.loginUser with a LoginSuccessCallback, but only once
 * validateAccountAndPassword accepts them. It passes false and three nulls where the third-party
 * logins pass true, a nickname, an avatar and a source.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.request.LoginManager;

/**
 * 登录的事件实现
 */
class LoginSubmitClickListener implements View.OnClickListener{

    final LoginActivity owner;

    LoginSubmitClickListener(LoginActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        String inputUserNumber = owner.accountInput.getEditableText().toString();
        String inputPassword = owner.passwordInput.getEditableText().toString();

        // 检查输入框
        if (LoginManager.validateAccountAndPassword(inputUserNumber, inputPassword, owner)) {
            // 用户登录
            LoginManager.loginUser(inputUserNumber, inputPassword, new LoginSuccessCallback(this), this.owner, false, null, null, null);
        }
    }
}
