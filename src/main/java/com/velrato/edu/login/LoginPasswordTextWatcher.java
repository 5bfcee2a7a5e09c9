/*
 * Links the login password input to its clear button through ClearButtonTextWatcher.
 */
package com.velrato.edu.login;

import com.velrato.edu.settings.ClearButtonTextWatcher;

/**
 * 输入框登录密码内容变化事件实现
 */
class LoginPasswordTextWatcher extends ClearButtonTextWatcher {

    LoginPasswordTextWatcher(LoginActivity owner) {
        // The owner's password input and clear button must already be set.
        super(owner.passwordInput, owner.passwordClearButton);
    }
}
