/*
 * Runs after the chosen school age is saved: it opens the main tab screen, closes the chooser and
 * sets the guide refresh state.
 */
package com.velrato.edu.settings;

import android.content.Intent;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

/**
 *  保存学龄信息的回调
 */

class SchoolAgeSaveCallback implements ResultCallback {

  final ChooseSchoolAgeActivity activity;

  SchoolAgeSaveCallback(ChooseSchoolAgeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    Intent intent = new Intent(activity, MainTabActivity.class);
    activity.startActivity(intent);
    // The result object is ignored; the flag is set after finish(), which does not stop the method
    // running.
    activity.finish();

    //置位刷新标志位
    HomePageHelper.setGuideFreshState(activity, true);
  }
}
