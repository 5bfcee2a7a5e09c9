/*
 * Unwraps a JSON reply into a list for the wrapped callback: it reads the "result" field as a
 * string and, when StringUtils.isValidString accepts it, parses it with Gson using the type from
 * ArticleListTypeToken.
 */
package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class ListParseCallback implements ObjectCallback {
	final ResultCallback callback;
	
	ListParseCallback(ResultCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			List newList = null;
			try {
				JSONObject obj = new JSONObject(result.toString());
				// getString throws when "result" is absent, which routes to the catch and a null
				// callback.
				String resultStr = obj.getString("result");
				List convertList = new ArrayList();
				// A result string that fails the check yields an empty list rather than null, so
				// null reaches the callback only for a null input or unparsable JSON.
				if (StringUtils.isValidString(resultStr)) {
					newList = new Gson().fromJson(resultStr, 
							new ArticleListTypeToken(this).getType());
				}else {
					newList = convertList;
				}
				callback.onResult(newList);
			} catch (JSONException e) {
				e.printStackTrace();
				callback.onResult(null);
			}
		}else {
			callback.onResult(null);
		}
	}

}
