/*
 * Runs after the chosen tasks were added. It records in preferences that the task state should be
 * shown, opens the main tab screen, marks the home guide for refreshing and closes the choose
 * screen.
 */
package com.velrato.edu.task;

import android.content.Intent;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.PreferenceUtil;

class ChooseTaskSuccessCallback implements ResultCallback {
    final ChooseTaskSubmitListener owner;

    ChooseTaskSuccessCallback(ChooseTaskSubmitListener chooseTaskSubmitListener) {
        owner = chooseTaskSubmitListener;
    }

    @Override
    public void onResult(Object obj) {
        PreferenceUtil.putBoolean(owner.activity, "Is_Switch_To_Task_State", true);
        Intent intent = new Intent(owner.activity, MainTabActivity.class);
        owner.activity.startActivity(intent);
        HomePageHelper.setGuideFreshState(owner.activity, true);
        // Closing comes last, after the preference and guide flag were written through
        // owner.activity.
        owner.activity.finish();
    }
}
