package com.velrato.edu.login;

/**
 * 注册画面手机号内容变化事件实现
 */
class RegPhoneTextWatcher extends ClearButtonTextWatcher {

    RegPhoneTextWatcher(RegActivity owner) {
        super(owner.phoneClearButton);
    }
}
