/*
 * Searches users by keyword with a GET request on a worker thread and hands the outcome to the
 * handler. On success the "result" array is read as strings into a list sent in obj with arg1 0;
 * the error-600 case sends 9 and anything else sends 1. All steps share one try block, so any
 * failure there ends as code 1 with obj null.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class SearchUserTask implements Runnable {

	final Handler handler;
	final Context context;
	final String keyword;
	
	SearchUserTask(Handler handler, Context context, String keyword) {
		this.handler = handler;
		this.context = context;
		this.keyword = keyword;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		
		String userToken = LoginManager.getToken(this.context);
		try {
			// The keyword is URL-encoded, so "li ming" is sent as "li+ming" and cannot split the
			// query string.
			String url = String.format(this.context.getResources().getString(R.string.server_address)
					+ "searchuser/json?token=%s&user=%s", userToken, URLEncoder.encode(keyword, "UTF-8"));
			String result = HttpUtils.requestGet(this.context, url);
			
			if(JsonResponseChecker.isSuccess(result)){
				List<String> list = new ArrayList<String>();
				JSONObject jsonObj = new JSONObject(result);
				// getJSONArray throws when "result" is missing or not an array, which the
				// JSONException catch turns into code 1.
				JSONArray jsonArray = jsonObj.getJSONArray("result");
				if(jsonArray != null) {
					for(int i=0; i< jsonArray.length(); i++) {
						// getString converts each element to text, so a numeric entry such as 42
						// is added as "42".
						String temp = jsonArray.getString(i);
						list.add(temp);
					}
				}
				// arg1 and obj are set only after the whole array is read, so a parsing error
				// never sends a partial list.
				msg.arg1 = 0;
				msg.obj = list;
			}else if(JsonResponseChecker.isError600(result)){
				msg.arg1 = 9; //在其他地方登陆
			} else{
				msg.arg1 = 1;
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
			msg.arg1 = 1;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			msg.arg1 = 1;
		} catch (JSONException e) {
			e.printStackTrace();
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
