/*
 * Reads the three password inputs on each click. If the check passes, only the old and new values
 * go to changePassword, and confirmPwd serves just the check. ModifyPwdSubmitCallback then closes
 * the screen.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.UserApi;

class ModifyPwdSubmitListener implements View.OnClickListener {

    /**
     * Package-visible so that the callback can finish the activity.
     */
    final ModifyPwdActivity hostActivity;

    ModifyPwdSubmitListener(ModifyPwdActivity modifyPwdActivity) {
        this.hostActivity = modifyPwdActivity;
    }

    @Override
    public void onClick(View view) {
        String oldPwd = hostActivity.oldPasswordInput.getText().toString();
        String newPwd = hostActivity.newPasswordInput.getText().toString();
        String confirmPwd = hostActivity.confirmPasswordInput.getText().toString();
        // checkPasswordMatch sees all three values. The request is sent only when they pass.
        boolean checkResult = UserApi.checkPasswordMatch(oldPwd, newPwd, confirmPwd, hostActivity);
        if (checkResult) {
            UserApi.changePassword(hostActivity, oldPwd, newPwd, new ModifyPwdSubmitCallback(this));
        }
    }

}
