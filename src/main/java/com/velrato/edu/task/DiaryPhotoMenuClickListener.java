/*
 * Handles the buttons of the diary picture selector. It first dismisses the selector, then opens
 * the album, starts the camera with a file name built from the time, or asks for confirmation
 * before the picture is cleared.
 */
package com.velrato.edu.task;

import android.util.Log;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.customview.ChoiceDialog;
import com.velrato.edu.request.PhotoHelper;
import com.velrato.edu.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

class DiaryPhotoMenuClickListener implements View.OnClickListener{

	final MyDiaryActivity activity;
	DiaryPhotoMenuClickListener(MyDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View currentView) {
		activity.picSelector.dismiss();
        switch (currentView.getId()) {
        case R.id.btnFunction2:
        	PhotoHelper.openAlbum(activity);
            break;
        case R.id.btnFunction1:
        	// The name is the current time, to the second, in the order
        	// year_month_day_hour_minute_second, followed by .jpg.
        	SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
        	String name = format.format(new Date()) + ".jpg";
        	
        	PhotoHelper.takePhoto(activity, name);
        	
        	Log.i(MyDiaryActivity.TAG, "request:" + name);
        	// The same name is also written to preferences under Temp_Save_Path, so it stays
        	// stored after this click returns.
        	PreferenceUtil.putString(activity, "Temp_Save_Path", name);
            break;
        case R.id.btnFunction3:
        	// The picture is cleared in DiaryPhotoMenuCallback, not here, and only once the user
        	// chooses in this dialog.
        	ChoiceDialog dialog = new ChoiceDialog(activity, R.style.AlertActionDialog, 
        			new DiaryPhotoMenuCallback(this));
        	dialog.setMessage(activity.getResources().getString(R.string.dialog_delete_pic));
        	dialog.setButtonTextRes(R.string.dialog_cancel, R.string.dialog_ok);
        	dialog.show();
        default:
            break;
        }
	}

}
