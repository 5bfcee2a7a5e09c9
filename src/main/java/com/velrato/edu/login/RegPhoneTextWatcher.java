/*
 * Links the registration phone input to its clear button via ClearButtonTextWatcher.
 */
package com.velrato.edu.login;

import com.velrato.edu.settings.ClearButtonTextWatcher;

/**
 * 注册画面手机号内容变化事件实现
 */
class RegPhoneTextWatcher extends ClearButtonTextWatcher {

    RegPhoneTextWatcher(RegActivity owner) {
        // Both owner fields are read now, so they must be set first.
        super(owner.phoneInput, owner.phoneClearButton);
    }
}
