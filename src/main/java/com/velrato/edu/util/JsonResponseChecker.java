/*
 * Reads the integer "errorCode" of a JSON object response: isSuccess checks for 0 and isError600
 * for 600. Blank text, text that is not a JSON object, or a missing or non-numeric code all give
 * false.
 */
package com.velrato.edu.util;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResponseChecker {

	public static boolean isSuccess(String response) {
		boolean isSuccess = false;
		if (!StringUtils.isBlank(response)) {
			try {
				JSONObject responseJo = new JSONObject(response);
				if (responseJo.getInt("errorCode") == 0) {
					isSuccess = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return isSuccess;
	}

	public static boolean isError600(String response) {
		boolean isError600 = false;
		if (!StringUtils.isBlank(response)) {
			try {
				JSONObject responseJo = new JSONObject(response);
				if (responseJo.getInt("errorCode") == 600) {
					isError600 = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return isError600;
	}
}
