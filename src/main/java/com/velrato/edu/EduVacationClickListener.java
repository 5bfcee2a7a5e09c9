/*
 * Opens EduVacationActivity for the banner item this listener was created with, passing that
 * item's id as the Edu_Vacation_Id extra; GuideEduListCallback attaches one instance to each
 * banner image.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.bean.EduvacationListBean;
import com.velrato.edu.task.EduVacationActivity;

class EduVacationClickListener implements View.OnClickListener {
	final GuideEduListCallback parent;
	final EduvacationListBean bean;

	EduVacationClickListener(GuideEduListCallback parent,
			EduvacationListBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	public void onClick(View view) {
		Intent intent = new Intent(this.parent.activity,
				EduVacationActivity.class);
		intent.putExtra("Edu_Vacation_Id", this.bean.getId());
		this.parent.activity.startActivity(intent);
	}

}
