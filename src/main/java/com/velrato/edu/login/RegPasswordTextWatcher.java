package com.velrato.edu.login;

/**
 * 注册画面密码内容变化事件实现
 */
class RegPasswordTextWatcher extends ClearButtonTextWatcher {

    RegPasswordTextWatcher(RegActivity owner) {
        super(owner.passwordClearButton);
    }
}
