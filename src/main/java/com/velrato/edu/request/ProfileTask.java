/*
 * Updates the user's profile on a worker thread. When both a bitmap and a path are given it first
 * uploads the picture, then posts the non-blank fields with the token to updateuser/json, and on
 * success saves the reply as the user's info. It may send two messages: code 2 right after a
 * failed upload, then 0 or 1 for the profile update.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.loopj.android.http.RequestParams;
import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

final class ProfileTask implements Runnable {
	final Handler handler;
	final Context context;
	final Bitmap bitmap;
	final String picPath;
	final String nickName;
	final String gender;
	final String birthday;
	final String district;
	
	ProfileTask(Handler handler, Context context, Bitmap bitmap, String picPath,
			String nickName, String gender, String birthday, String district) {
		this.handler = handler;
		this.context = context;
		this.bitmap = bitmap;
		this.picPath = picPath;
		this.nickName = nickName;
		this.gender = gender;
		this.birthday = birthday;
		this.district = district;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		
		// This token comes from getTokenNoEncode and travels as a post parameter rather than
		// inside a formatted URL.
		String token = LoginManager.getTokenNoEncode(this.context);
		String userPicture = "";
		// The upload runs only when both bitmap and picPath are present; otherwise userPicture
		// stays empty and no "pic" parameter is sent.
		if(bitmap != null && !StringUtils.isBlank(picPath)) {
			userPicture = ProfileOptions.uploadPicture(context, token, bitmap, picPath);
			if (StringUtils.isBlank(userPicture)) {
				msg.arg1 = 2;
				msg.sendToTarget();
				// A Message cannot be reused after sendToTarget, so a fresh one is obtained for
				// the profile result that follows.
				msg = handler.obtainMessage();
			}
		}
		
		RequestParams params = new RequestParams();
		params.put("token", token);
		// Blank fields are left out of the request; with only a nickname set, the body holds just
		// "token" and "nickName".
		if (!StringUtils.isBlank(userPicture)) {
			params.put("pic", userPicture);
		}
		if (!StringUtils.isBlank(nickName)) {
			params.put("nickName", nickName);
		}
		if(!StringUtils.isBlank(gender)) {
			// The gender text is mapped through ProfileOptions.getGenderCode and sent as that code
			// in string form.
			String genderCode = "" + ProfileOptions.getGenderCode(gender);
			params.put("gender", genderCode);
		}
		if(!StringUtils.isBlank(birthday)) {
			params.put("birthday", birthday);
		}
		if(!StringUtils.isBlank(district)) {
			params.put("district", district);
		}
		String url = this.context.getResources().getString(R.string.server_address)
				+ "updateuser/json";
		
		String respResult = HttpUtils.postJsonShort(context, url, params);
		if(JsonResponseChecker.isSuccess(respResult)){
			msg.arg1 = 0;
			// Runs on the worker thread before the message is sent, so the stored user info is
			// already updated when the handler reports success.
			UserApi.saveUserInfo(context, respResult);
		}else {
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
