/*
 * Opens the picture selector popup, anchored to the activity_diary layout, when the diary picture
 * is tapped. This happens only if the disk-space check passes. Otherwise the tap does nothing.
 */
package com.velrato.edu.task;

import android.view.Gravity;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.util.StorageUtils;

class DiaryShowPopupClickListener implements View.OnClickListener{

	final MyDiaryActivity activity;
	DiaryShowPopupClickListener(MyDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View picView) {
        if (StorageUtils.checkDiskSpace(activity)) {
        	activity.hideKeyboard();
        	// The gravity places the popup at the bottom, centred horizontally, and the zero
        	// offsets keep it exactly there.
        	activity.picSelector.showAtLocation((View) activity.findViewById(R.id.activity_diary), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
	}

}
