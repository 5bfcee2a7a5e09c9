/*
 * Handles the reply to a share-link request. It reads result.url from the JSON, compresses any
 * given bitmap, hands both to ShareHelper according to shareType, and then calls the
 * ResultCallback with null. A null response does nothing, and a JSON error shows send_failed and
 * skips the callback.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.velrato.edu.R;
import com.velrato.edu.util.BitmapUtils;
import com.velrato.edu.util.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class BitmapShareCallback implements ObjectCallback {

	final String title;
	final String text;
	final int shareType;
	final Context context;
	final Bitmap bitmap;
	final ResultCallback callback;

	BitmapShareCallback(Bitmap bitmap, int shareType, Context context, String title, String text, ResultCallback callback) {
		super();
		this.bitmap = bitmap;
		this.shareType = shareType;
		this.context = context;
		this.title = title;
		this.text = text;
		this.callback = callback;
	}

	@Override
	public void onResult(Object response) {
		try {
			if (response != null) {
				JSONObject object = new JSONObject(response.toString());
				JSONObject result = object.getJSONObject("result");
				String handledUrl = result.getString("url");
				String baseShareContent = text;

				Bitmap shareBitmap = null;
				if (bitmap != null) {
					// sendShareImage falls back to the logo when this stays null.
					shareBitmap = BitmapUtils.compressBitmap(bitmap);
				}
				if (shareType == 2) {
					// Title and url are joined with no separator, so "Hi" and "u" give "Hiu".
					ShareHelper.shareToWeibo(context, title + handledUrl, shareBitmap);
				} else if (shareType == 1
						|| shareType == 5) {
					ShareHelper.sendShareImage(context, shareType, handledUrl, shareBitmap, title, baseShareContent);
				}
				// Reached for any shareType, including ones neither branch handles.
				callback.onResult(null);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showToast(context, R.string.send_failed);
		}
	}
}
