/*
 * Runs off the calling thread to send a removediary GET request with the token and the diary id.
 * It reports the outcome to the handler through arg1: 0 on success, 9 on an error-600 response,
 * and 1 otherwise.
 */
package com.velrato.edu.request;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

class DeleteDiaryTask implements Runnable {

	final DeleteDiaryClickCallback owner;
	final Handler handler;

	DeleteDiaryTask(DeleteDiaryClickCallback owner, Handler handler) {
		this.owner = owner;
		this.handler = handler;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		String token = LoginManager.getToken(owner.context);
		String url = String
				.format(owner.context.getResources().getString(R.string.server_url)
						+ "removediary/json?token=%s&diaryID=%d", token, owner.diaryId);

		String rs = HttpUtils.requestGet(owner.context, url);
		if (!StringUtils.isBlank(rs))
			Log.i(DiaryManager.TAG, rs);

		// Only a successful response removes the diary from the local cache; on any other response
		// the cached diary is kept.
		if (JsonResponseChecker.isSuccess(rs)) {
			// 从缓存中删除日记
			CacheStore.removeDiary(owner.context, owner.diaryId);
			msg.arg1 = 0;
		} else if (JsonResponseChecker.isError600(rs)) {
			msg.arg1 = 9;
		} else
			msg.arg1 = 1;
		msg.sendToTarget();
	}

}
