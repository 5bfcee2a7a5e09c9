/*
 * Opens ChooseSchoolAgeActivity from the entry screen's register button with "Is_From_Visit" set
 * to true. It records the entry screen in AllLoginActivity.instance so that a later success
 * callback can finish it.
 */
package com.velrato.edu.login;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.settings.ChooseSchoolAgeActivity;

/**
 * 打开学龄选择画面的事件实现
 */
class OpenSchoolAgeClickListener implements View.OnClickListener {

    final AllLoginActivity owner;

    OpenSchoolAgeClickListener(AllLoginActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.owner, ChooseSchoolAgeActivity.class);
        intent.putExtra("Is_From_Visit", true);
        owner.startActivity(intent);
        AllLoginActivity.instance = this.owner;
    }
}
