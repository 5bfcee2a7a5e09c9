package com.velrato.edu.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.velrato.edu.util.StringUtils;

/**
 * 输入框内容变化时显示或隐藏其清除按钮
 */
class ClearButtonTextWatcher implements TextWatcher {

    final View clearButton;

    ClearButtonTextWatcher(View clearButton) {
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        clearButton.setVisibility(StringUtils.isBlank(s.toString()) ? View.INVISIBLE : View.VISIBLE);
    }
}
