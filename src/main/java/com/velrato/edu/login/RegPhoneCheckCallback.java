/*
 * Receives the result of LoginManager.checkUserExists started by RegPhoneFocusListener. Each call
 * marks the form's phone as registered and shows the hint, which then stops RegSubmitClickListener
 * from registering.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.request.ResultCallback;

/**
 * 手机号已注册时的回调
 */
class RegPhoneCheckCallback implements ResultCallback{

    final RegPhoneFocusListener listener;

    RegPhoneCheckCallback(RegPhoneFocusListener listener){
        this.listener = listener;
    }

    @Override
    public void onResult(Object response) {

        listener.owner.phoneRegistered = true;
        listener.owner.phoneTakenHint.setVisibility(View.VISIBLE);

    }
}
