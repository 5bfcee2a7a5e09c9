package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.util.ToastUtils;

/**
 * 注册画面的注册按钮事件实现
 */
class RegSubmitClickListener implements View.OnClickListener{

    /**
     * Handles the registration button. It reads the phone, password and confirmation, then
     * validates them together with the picked regionCode through
     * LoginManager.validateRegisterForm. If validation passes, it registers with a
     * RegSuccessCallback unless the phone was flagged as taken.
     */
    final RegActivity owner;

    RegSubmitClickListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        String inputPhone = owner.phoneInput.getEditableText().toString();
        String inputPwd = owner.passwordInput.getEditableText().toString();
        String confirmPwd = owner.confirmInput.getEditableText().toString();

        // 检查手机号，密码等输入框
        if (LoginManager.validateRegisterForm(inputPhone, owner.regionCode, inputPwd, confirmPwd, owner)) {

            // phoneRegistered holds the outcome of the latest focus-loss check. When it is set, a
            // toast with the phone-taken text is shown instead of registering.
            if(!owner.phoneRegistered) {
                // 注册用户
                LoginManager.registerUser(inputPhone, owner.regionCode, inputPwd, confirmPwd, new RegSuccessCallback(this), owner);
            } else {
                ToastUtils.showToast(owner, R.string.phone_taken_hint);
            }
        }
    }
}
