/*
 * Links the login account input to its clear button through ClearButtonTextWatcher.
 */
package com.velrato.edu.login;

import com.velrato.edu.settings.ClearButtonTextWatcher;

/**
 * 输入框登录用户名内容变化事件实现
 */
class LoginAccountTextWatcher extends ClearButtonTextWatcher {

    LoginAccountTextWatcher(LoginActivity owner) {
        // Both fields are read here, so the owner must have them set first.
        super(owner.accountInput, owner.accountClearButton);
    }
}
