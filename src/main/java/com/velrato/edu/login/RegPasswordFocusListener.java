/*
 * Shows the registration password clear button when the password field gains focus and holds
 * non-blank text. Hides the button whenever focus leaves the field.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.util.StringUtils;

/**
 * 注册画面密码输入框焦点变化事件实现
 */
class RegPasswordFocusListener implements View.OnFocusChangeListener{

    final RegActivity owner;

    RegPasswordFocusListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // Gaining focus with blank text leaves the button's visibility unchanged.
            if (!StringUtils.isBlank(owner.passwordInput.getText().toString()))
                owner.passwordClearButton.setVisibility(View.VISIBLE);
        } else {
            owner.passwordClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
