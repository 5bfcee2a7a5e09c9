/*
 * Turns the loaded school age text into the list shown on the choose screen, or closes the screen
 * with a message when nothing came back.
 */
package com.velrato.edu.settings;

import com.velrato.edu.R;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.ToastUtils;

import java.util.Arrays;

/**
 *  填充学龄信息的回调
 */
class SchoolAgeLoadCallback implements ResultCallback {

  final ChooseSchoolAgeActivity activity;

  SchoolAgeLoadCallback(ChooseSchoolAgeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(Object result) {
    if(result != null) {
      //填充列表
      String[] ages = result.toString().split(",");
      // The text is split on commas, so "3,4,5" gives three rows; Arrays.asList returns a
      // fixed-size list backed by that array.
      activity.schoolAges = Arrays.asList(ages);
      activity.ageAdapter = new SchoolAgeAdapter(SchoolAgeLoadCallback.this, activity,
          activity.schoolAges, R.layout.item_school_age);
      activity.listView.setAdapter(activity.ageAdapter);
    } else {
      //加载失败，界面退出
      ToastUtils.show(activity, R.string.hint_load_data_fail);
      // A null result shows the load-failure hint and finishes the screen, so the user never sees
      // an empty list.
      activity.finish();
    }
  }
}
