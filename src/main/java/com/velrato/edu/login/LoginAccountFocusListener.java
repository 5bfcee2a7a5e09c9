/*
 * Shows the account clear button when the account field gains focus and already holds non-blank
 * text. Hides the button whenever focus leaves the field.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.util.StringUtils;

/**
 * 输入框登录用户名焦点变化事件实现
 */
class LoginAccountFocusListener implements View.OnFocusChangeListener {

    final LoginActivity owner;

    LoginAccountFocusListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // When the field gains focus with blank text, the button's visibility is left as it
            // was.
            if (!StringUtils.isBlank(owner.accountInput.getText().toString()))
                owner.accountClearButton.setVisibility(View.VISIBLE);
        } else {
            owner.accountClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
