/*
 * Turns a paged up-list reply into a map with "total" and "list" for the caller. It parses the
 * text as JSON, reads "result.total" and deserializes "result.rows" into UpBean objects with Gson
 * through UpListTypeToken. A null reply passes null on, and a JSON error shows a data-error toast
 * before passing null.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.google.gson.Gson;
import com.velrato.edu.R;
import com.velrato.edu.bean.UpBean;
import com.velrato.edu.util.ToastUtils;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class PagedListCallback implements ObjectCallback {
	final ResultCallback callback;
	final Context context;
	PagedListCallback(ResultCallback callback, Context context) {
		this.callback = callback;
		this.context = context;
	}
	
	@Override
	public void onResult(Object result) {
		if (result != null) {
			try {
				JSONObject resultObj = new JSONObject(result.toString()).getJSONObject("result");
				if (resultObj != null) {
					int total = resultObj.getInt("total");
					List<UpBean> list = new ArrayList<UpBean>();
					Map<String, Object> dataMap = new HashMap<String, Object>();
					
					// Rows are read as text and only deserialized when isValidString accepts them;
					// otherwise an empty list is sent along with the total.
					String rowsJson = resultObj.getString("rows");
					if (StringUtils.isValidString(rowsJson)) {
						list = new Gson().fromJson(rowsJson, new UpListTypeToken(this).getType());
					}
					dataMap.put("total", total);
					dataMap.put("list", list);
					callback.onResult(dataMap);
				}
			} catch (JSONException e) {
				e.printStackTrace();
				ToastUtils.showToast(context, R.string.data_error);
				callback.onResult(null);
			}
		} else {
			callback.onResult(null);
		}
	}
}
