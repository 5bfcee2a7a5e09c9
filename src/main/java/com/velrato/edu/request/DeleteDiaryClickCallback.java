/*
 * Runs when the user confirms deleting a diary. If checkNetwork passes, it shows a loading dialog
 * and starts DeleteDiaryTask on a new thread. DeleteDiaryHandler then takes the task's result
 * message and closes the dialog. Both of those classes read this object's fields.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;

import com.velrato.edu.R;
import com.velrato.edu.customview.ChoiceCallback;
import com.velrato.edu.customview.LoadingDialog;

final class DeleteDiaryClickCallback implements ChoiceCallback {

	final Context context;
	final ResultCallback callback;
	final int diaryId;

	DeleteDiaryClickCallback(Context context, ResultCallback callback,
			int diaryId) {
		this.context = context;
		this.callback = callback;
		this.diaryId = diaryId;
	}

	@Override
	public void onChoose() {
		if (AccountBase.checkNetwork(context)) {
			LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
					context.getResources().getString(R.string.progress_wait),
					true, false, null);
			Handler handler = new DeleteDiaryHandler(this, dialog);
			Runnable task = new DeleteDiaryTask(this, handler);
			new Thread(task).start();
		}
	}

}
