/*
 * Opens the city picker dialog for the registration form, preselecting the current city text, and
 * sends the choice to RegActivity.onResult. It first moves focus off the form inputs, so their
 * focus-loss handling, such as the phone existence check, runs before the dialog appears.
 */
package com.velrato.edu.login;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.CityPickerDialog;

/**
 * 打开选择所在城市画面的事件实现
 */
class OpenCityPickerClickListener implements View.OnClickListener{

    final RegActivity owner;

    OpenCityPickerClickListener(RegActivity owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // 清除输入框焦点
        owner.clearInputFocus();

        CityPickerDialog cd = new CityPickerDialog(owner, R.style.ColorDialog);
        cd.setInitialSelection(owner.regionText.getText().toString());
        cd.setListener(owner);
        cd.show();
    }
}
