/*
 * Fetches the current user's followers with a GET request on a worker thread and hands the outcome
 * to the handler. On success it parses the "result" array into FollowBean objects with id and name
 * and sends them in obj with arg1 0; the error-600 case sends 9 and anything else sends 1.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.bean.FollowBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class FollowersTask implements Runnable {
	final Handler handler;
	final Context context;
	
	FollowersTask(Handler handler, Context context) {
		this.handler = handler;
		this.context = context;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		String token = LoginManager.getToken(context);
		final String url = String.format(context.getResources().getString(R.string.server_address)
				+ "getfollowers/json?token=%s", token);
		String result = HttpUtils.requestGet(context, url);
		
		if(JsonResponseChecker.isSuccess(result)){
			// The list is created before parsing so that a parsing error still sends a non-null,
			// possibly partial list.
			List<FollowBean> mFollowBeans = new ArrayList<FollowBean>();
			try {
				JSONObject jsonObj = new JSONObject(result);
				// getJSONArray throws when "result" is missing or not an array; the list then
				// stays empty but arg1 is still set to 0 below.
				JSONArray array = jsonObj.getJSONArray("result");
				if(array != null) {
					JSONObject tempObj = null;
					// If parsing stops partway, say the third entry lacks "name", the list keeps
					// the first two beans and is still reported as success.
					for(int i=0; i<array.length(); i++) {
						tempObj = array.getJSONObject(i);
						FollowBean obj = new FollowBean();
						obj.id = tempObj.getInt("id");
						obj.name = tempObj.getString("name");
						mFollowBeans.add(obj);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			msg.obj = mFollowBeans;
			msg.arg1 = 0;
		}else if(JsonResponseChecker.isError600(result)){
			msg.arg1 = 9; //在其他地方登陆
		} else{
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}
	
}
