/*
 * Links the registration password input to its clear button via ClearButtonTextWatcher.
 */
package com.velrato.edu.login;

import com.velrato.edu.settings.ClearButtonTextWatcher;

/**
 * 注册画面密码内容变化事件实现
 */
class RegPasswordTextWatcher extends ClearButtonTextWatcher {

    RegPasswordTextWatcher(RegActivity owner) {
        // Both owner fields are read now, so they must be set first.
        super(owner.passwordInput, owner.passwordClearButton);
    }
}
