/*
 * Runs the NoticeDialog's callback when one is set, then always dismisses the dialog.
 */
package com.velrato.edu.customview;

import android.view.View;

class NoticeConfirmListener implements View.OnClickListener{

	final NoticeDialog dialog;
	
	NoticeConfirmListener(NoticeDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if(dialog.callback!=null){
			dialog.callback.onConfirm();
		}
		dialog.dismiss();
	}
	
}
