/*
 * Handles focus changes on the registration phone field. Gaining focus shows the clear button for
 * non-blank text and resets the registered flag and hint. Losing focus hides the button and, for a
 * non-blank number, calls LoginManager.checkUserExists with a RegPhoneCheckCallback.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.request.LoginManager;
import com.velrato.edu.util.StringUtils;

/**
 * 注册画面手机号焦点变化事件实现
 */
class RegPhoneFocusListener implements View.OnFocusChangeListener {

    final RegActivity owner;

    RegPhoneFocusListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {

            if (!StringUtils.isBlank(owner.phoneInput.getText().toString())){
                owner.phoneClearButton.setVisibility(View.VISIBLE);
            }
            // Clearing the flag here means an edited number is not blocked by an earlier check
            // until it has been checked again.
            owner.phoneRegistered = false;
            owner.phoneTakenHint.setVisibility(View.INVISIBLE);
        } else {
            owner.phoneClearButton.setVisibility(View.INVISIBLE);
            String inputPhone = owner.phoneInput.getEditableText().toString();

            if(!StringUtils.isBlank(inputPhone)) {

                LoginManager.checkUserExists(inputPhone, owner, new RegPhoneCheckCallback(this));
            }
        }
    }
}
