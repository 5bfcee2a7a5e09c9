/*
 * Adapts a raw response object into an EleArticleBean: it reads the "result" field and, if that
 * string is valid, maps it with Gson before passing it on.
 */
package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.bean.EleArticleBean;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class EleArticleCallback implements ObjectCallback {
	
	final ResultCallback callback;
	
	EleArticleCallback(final ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			try {
				final JSONObject json = new JSONObject(result.toString());
				EleArticleBean p=null;
				String rObj = json.getString("result");
				// A null input, an invalid result string or a JSON error each end with the
				// callback receiving null rather than an exception.
				if(StringUtils.isValidString(rObj)){
					final Gson gson = new Gson();
                    p = gson.fromJson(rObj, EleArticleBean.class);
                }
				callback.onResult(p);
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onResult(null);
			}
		} else {
			callback.onResult(null);
		}
	}

}
