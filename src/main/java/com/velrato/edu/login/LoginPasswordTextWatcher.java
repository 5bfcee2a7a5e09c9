package com.velrato.edu.login;

/**
 * 输入框登录密码内容变化事件实现
 */
class LoginPasswordTextWatcher extends ClearButtonTextWatcher {

    LoginPasswordTextWatcher(LoginActivity owner) {
        super(owner.passwordClearButton);
    }
}
