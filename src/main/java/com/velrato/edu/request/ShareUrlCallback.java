/*
 * Handles the reply to a share-link request when no picture is given. It reads result.url from the
 * JSON, shares it by shareType through ShareHelper with prefix text from string resources, and
 * then calls the ResultCallback with null. A null response does nothing, and a JSON error shows
 * send_failed and skips the callback.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.R;
import com.velrato.edu.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ShareUrlCallback implements ObjectCallback {

	final int shareType;
	final ResultCallback callback;
	final Context context;

	ShareUrlCallback(int shareType, Context context, ResultCallback callback) {
		this.shareType = shareType;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(Object response) {
		try {
			if (response != null) {
				JSONObject object = new JSONObject(response.toString());
				JSONObject result = object.getJSONObject("result");
				String handledUrl = result.getString("url");

				switch (shareType) {
				case 2:
					final String preStr = context.getResources().getString(R.string.share_pre_weibo_share);
					String handledContent = preStr + handledUrl;
					// With no bitmap, shareToWeibo sends text only.
					ShareHelper.shareToWeibo(context, handledContent, null);
					break;
				case 1:
				case 5:
					String title = context.getResources().getString(R.string.share_pre_moment);
					String content = context.getResources().getString(R.string.share_pre_weibo_share);
					// The null bitmap makes sendShareImage use the logo.
					ShareHelper.sendShareImage(context, shareType, handledUrl, null, title, content);
					break;
				case 7:
					String smsMsg = context.getResources().getString(R.string.share_pre_weibo_share);
					smsMsg += handledUrl;
					ShareHelper.sendSms(context, smsMsg);
					break;
				// Unlisted types share nothing but still reach the callback.
				default:
					break;
				}
				callback.onResult(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(context, R.string.send_failed);
		}
	}
}
