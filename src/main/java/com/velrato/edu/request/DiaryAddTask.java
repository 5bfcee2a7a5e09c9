/*
 * Adds a diary in the background. It can first upload a picture, then posts the token, current
 * baby id, diary text, picture URL and optional child task id to adddiary, and resyncs the diaries
 * on success. The handler gets arg1 0 for success or 1 for failure. When the upload fails, an
 * extra message with 2 is sent first, and the diary is still posted without a picUrl.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

/**
 * 异步线程运行，添加日记
 */
final class DiaryAddTask implements Runnable {

	final Handler handler;
	final Context context;
	final Bitmap bitmap;
	final String picturePath;
	final String diary;
	final int childTaskId;

	DiaryAddTask(Handler handler, Context context, Bitmap bitmap,
			String picturePath, String diary, int childTaskId) {
		this.handler = handler;
		this.context = context;
		this.bitmap = bitmap;
		this.picturePath = picturePath;
		this.diary = diary;
		this.childTaskId = childTaskId;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		String token = LoginManager.getTokenNoEncode(context);
		String picUrl = "";
		// The upload runs only when there is both a bitmap and a non-blank path; otherwise picUrl
		// stays empty and no picUrl parameter is sent.
		if (bitmap != null && !StringUtils.isBlank(picturePath)) {
			picUrl = ProfileOptions.uploadPicture(context, token, bitmap,
					picturePath);
			if (StringUtils.isBlank(picUrl)) {
				msg.arg1 = 2;
				msg.sendToTarget();

				// A sent Message belongs to the message queue, so a fresh one is obtained for the
				// final result rather than reusing the one just sent.
				msg = handler.obtainMessage();
			}
		}

		int babyId = HomePageHelper.getCurrentBabyId(context);
		String url = context.getResources().getString(R.string.server_url)
				+ "adddiary/json";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
		params.put("token", token);
		params.put("childID", babyId + "");

		if (!StringUtils.isBlank(diary))
			params.put("diary", diary);

		if (!StringUtils.isBlank(picUrl))
			params.put("picUrl", picUrl);

		// -1 means there is no child task, so childTaskID is left out of the request.
		if (childTaskId != -1)
			params.put("childTaskID", childTaskId + "");

		String rs = HttpUtils.postJsonShort(context, url, params);

		if (!StringUtils.isBlank(rs))
			Log.i(DiaryManager.TAG, rs);

		if (JsonResponseChecker.isSuccess(rs)) {
			DiaryManager.syncDiaries(context);
			msg.arg1 = 0;
		} else
			msg.arg1 = 1;

		msg.sendToTarget();
	}

}
