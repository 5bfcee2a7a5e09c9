/*
 * Shows the password clear button when the password field gains focus and already holds non-blank
 * text. Hides the button whenever focus leaves the field.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.util.StringUtils;

/**
 * 输入框登录密码焦点变化事件实现
 */
class LoginPasswordFocusListener implements View.OnFocusChangeListener {

    final LoginActivity owner;

    LoginPasswordFocusListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // When the field gains focus with blank text, the button's visibility is left
            // unchanged.
            if (!StringUtils.isBlank(owner.passwordInput.getText().toString()))
                owner.passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            owner.passwordClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
