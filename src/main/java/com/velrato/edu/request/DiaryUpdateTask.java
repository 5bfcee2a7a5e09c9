/*
 * Updates an existing diary in the background. It uploads a new picture when one is given, then
 * posts the token, diary id and any changed fields to updatediary. On success, the same changed
 * fields are applied to the cached community item. The handler gets arg1 2 when the upload fails,
 * then 0 or 1 for the final result.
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

import java.util.HashMap;
import java.util.Map;

final class DiaryUpdateTask implements Runnable {

	final Handler handler;
	final Context context;
	final Bitmap bitmap;
	final String picturePath;
	final int diaryId;
	final String diary;
	final boolean clearPicture;

	DiaryUpdateTask(Handler handler, Context context, Bitmap bitmap,
			String picturePath, int diaryId, String diary, boolean clearPicture) {
		this.handler = handler;
		this.context = context;
		this.bitmap = bitmap;
		this.picturePath = picturePath;
		this.diaryId = diaryId;
		this.diary = diary;
		this.clearPicture = clearPicture;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		String token = LoginManager.getTokenNoEncode(context);
		String picUrl = "";
		if (bitmap != null && !StringUtils.isBlank(picturePath)) {
			picUrl = ProfileOptions.uploadPicture(context, token, bitmap,
					picturePath);
			if (StringUtils.isBlank(picUrl)) {
				msg.arg1 = 2;
				msg.sendToTarget();

				msg = handler.obtainMessage();
			}
		}

		String url = context.getResources().getString(R.string.server_url)
				+ "updatediary/json";
		com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();

		// keyValues holds only the optional fields that are sent, so the cache update touches just
		// those; token and diaryID are not put in it.
		Map<String, Object> keyValues = new HashMap<String, Object>();

		params.put("token", token);
		params.put("diaryID", diaryId + "");

		if (!StringUtils.isBlank(diary)) {
			params.put("diary", diary);

			keyValues.put("diary", diary);
		}

		if (!StringUtils.isBlank(picUrl)) {
			params.put("picUrl", picUrl);

			keyValues.put("picUrl", picUrl);
		}

		// This check comes after the upload branch, so it overrides any uploaded URL with an empty
		// picUrl in both the request and the cache update. Example: a new picture uploads and
		// clearPicture is true, so picUrl is sent empty.
		if (clearPicture) {
			params.put("picUrl", "");

			keyValues.put("picUrl", "");
		}

		String rs = HttpUtils.postJsonShort(context, url, params);

		if (!StringUtils.isBlank(rs))
			Log.i(DiaryManager.TAG, rs);

		if (JsonResponseChecker.isSuccess(rs)) {
			CacheStore.updateCommunityItem(context, diaryId, keyValues);
			msg.arg1 = 0;
		} else
			msg.arg1 = 1;

		msg.sendToTarget();
	}

}
