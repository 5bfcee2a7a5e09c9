/*
 * Receives the result of loading a diary. A non-null result is stored as the activity's DiaryBean
 * and bound to the screen. A null result means there is no diary yet.
 */
package com.velrato.edu.task;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.ResultCallback;

class DiaryLoadCallback implements ResultCallback{

	final MyDiaryActivity activity;
	
	DiaryLoadCallback(MyDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			activity.diaryBean = (DiaryBean) result;

			activity.hasDiary = true;
			activity.bindDiary(activity.diaryBean);
		} else {
			// hasDiary later decides whether DiarySaveClickListener edits an existing diary or
			// adds a new one.
			activity.hasDiary = false;
			activity.picSelector.setExtraVisible(false);
		}
	}

}
