/*
 * Turns a raw comment-list response into a map for the ResultCallback. It reads result.total,
 * decodes the result.rows string into CommentBean objects with Gson, and passes the map on under
 * the keys total and list. A null response or a JSON error gives the callback null, the latter
 * after a server-error toast.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.google.gson.Gson;
import com.velrato.edu.R;
import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class CommentListCallback implements ObjectCallback {

	final ResultCallback callback;
	final Context context;

	CommentListCallback(ResultCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void onResult(Object obj) {
		if (obj != null) {
			try {
				JSONObject object = new JSONObject(obj.toString())
						.getJSONObject("result");
				if (object != null) {
					int total = object.getInt("total");
					// Stays an empty list when rows is not a valid string, so the list entry is
					// empty rather than null in that case.
					List<CommentBean> commentList = new ArrayList<CommentBean>();
					Map<String, Object> map = new HashMap<String, Object>();
					String rows = object.getString("rows");
					if (StringUtils.isValidString(rows)) {
						// The TypeToken subclass keeps List<CommentBean> at runtime so Gson builds
						// CommentBean elements.
						Type type = new CommentListTypeToken(
								this).getType();
						commentList = new Gson().fromJson(rows, type);
					}
					map.put("total", total);
					map.put("list", commentList);
					callback.onResult(map);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showToast(context, R.string.error_serve);
				callback.onResult(null);
			}
		} else {
			callback.onResult(null);
		}

	}
}
