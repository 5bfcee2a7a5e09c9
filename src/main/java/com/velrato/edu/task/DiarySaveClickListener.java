/*
 * Saves the diary text and picture. If a diary already exists, the input is checked as an edit and
 * sent with the diary's id. Otherwise it is checked as a new diary and added under
 * activity.childTaskId.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.request.DiaryManager;

class DiarySaveClickListener implements View.OnClickListener{

	final MyDiaryActivity activity;
	
	DiarySaveClickListener(MyDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String diary = activity.diaryInput.getText().toString();
		// hasDiary is set by DiaryLoadCallback. Each branch sends a request only when its
		// DiaryManager check passes. An edit ends in DiarySaveSuccessCallback and an add ends in
		// DiarySwitchCallback.
		if (activity.hasDiary) {
			if (DiaryManager.isValidDiaryEdit(activity, diary,
					activity.diaryBean, activity.picBitmap, activity.picPath, activity.picChanged)) {
				DiaryManager.editDiary(activity, activity.diaryBean.id, diary,
						activity.picBitmap, activity.picPath, activity.picChanged, new DiarySaveSuccessCallback(this));
			}
		}else if (DiaryManager.isValidDiary(activity, diary,
				activity.picBitmap, activity.picPath)){
			DiaryManager.addDiary(activity, diary,
					activity.picBitmap, activity.picPath,
					activity.childTaskId, new DiarySwitchCallback(this));
		}

	}

}
