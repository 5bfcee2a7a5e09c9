/*
 * Closes the password login screen by finishing the owning LoginActivity when the close text is
 * tapped.
 */
package com.velrato.edu.login;

import android.view.View;

/**
 * 关闭登陆画面按钮的事件实现
 */
class CloseLoginClickListener implements View.OnClickListener {

    final LoginActivity owner;

    CloseLoginClickListener(LoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
