/*
 * Runs when the user chooses in the delete-picture dialog. It puts the add placeholder back in the
 * picture view and clears the stored bitmap and path.
 */
package com.velrato.edu.task;

import com.velrato.edu.R;
import com.velrato.edu.customview.ChoiceCallback;

class DiaryPhotoMenuCallback implements ChoiceCallback {

	final DiaryPhotoMenuClickListener clickListener;
	DiaryPhotoMenuCallback(DiaryPhotoMenuClickListener clickListener) {
		this.clickListener = clickListener;
	}
    	
	@Override
	public void onChoose() {
		// 按确定清空日志图片
    	clickListener.activity.picView.setImageResource(R.drawable.taskdiary_add);
    	// picChanged goes to the edit check and the edit call in DiarySaveClickListener, together
    	// with the bitmap and path that are now null.
    	clickListener.activity.picChanged = true;
    	clickListener.activity.picBitmap = null;
    	clickListener.activity.picPath = null;
    	clickListener.activity.picSelector.setExtraVisible(false);
	}
	
}
