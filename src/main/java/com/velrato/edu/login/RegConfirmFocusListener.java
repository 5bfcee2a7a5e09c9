/*
 * Shows the confirmation field's clear button when the field gains focus and holds non-blank text.
 * Hides the button whenever focus leaves the field.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.util.StringUtils;

/**
 * 注册画面密码确认输入框焦点变化事件实现
 */
class RegConfirmFocusListener implements View.OnFocusChangeListener{

    final RegActivity owner;

    RegConfirmFocusListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            // Gaining focus with blank text leaves the button's visibility as it was.
            if (!StringUtils.isBlank(owner.confirmInput.getText().toString()))
                owner.confirmClearButton.setVisibility(View.VISIBLE);
        } else {
            owner.confirmClearButton.setVisibility(View.INVISIBLE);
        }
    }
}
