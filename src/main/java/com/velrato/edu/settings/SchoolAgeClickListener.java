package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.MainTabActivity;

/**
 *  选择学龄点击事件监听器
 */

class SchoolAgeClickListener implements AdapterView.OnItemClickListener{


  final ChooseSchoolAgeActivity activity;

  SchoolAgeClickListener(ChooseSchoolAgeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    String schoolAge = activity.schoolAges.get(position);
    // Visitors log in with the chosen age and go straight to the main tab; others save it to the
    // server first.
    if(activity.fromVisit) {
      activity.loginAsVisitor(schoolAge);
      Intent intent = new Intent(activity, MainTabActivity.class);
      // Has_Got_Childlist tells the main tab that a child entry exists.
      intent.putExtra("Has_Got_Childlist", true);
      activity.startActivity(intent);
      activity.finish();
    } else {
      activity.saveSchoolAge(schoolAge);
    }
  }
}
