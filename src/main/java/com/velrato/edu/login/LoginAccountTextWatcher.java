package com.velrato.edu.login;

/**
 * 输入框登录用户名内容变化事件实现
 */
class LoginAccountTextWatcher extends ClearButtonTextWatcher {

    LoginAccountTextWatcher(LoginActivity owner) {
        super(owner.accountClearButton);
    }
}
