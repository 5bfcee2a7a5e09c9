/*
 * Runs on a worker thread to request the child list, parse it, cache non-empty responses and post
 * the outcome to the handler, with a status code in arg1 and the list in obj.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.List;

final class ChildListTask implements Runnable {

    final Handler handler;
    final Context context;
    final int childType;

    ChildListTask(final Handler handler, final Context context, final int childType) {
		this.handler = handler;
		this.context = context;
		this.childType = childType;
	}
	
	@Override
	public void run() {
		final Message msg = handler.obtainMessage();
		final String token = LoginManager.getToken(context);
		final Resources res = context.getResources();
		// The string resource fetched by numeric id is prepended to the request path, and the
		// token is inserted as is, without URL encoding.
		final String url = String.format(res.getString(2131165263) + "childlist/json?token=%s&childType=%d&ver=%d", token, 0, 1);
		Log.i(HomePageHelper.TAG, url);
		final String result = HttpUtils.requestGet(context, url);
		if (JsonResponseChecker.isSuccess(result)) {
			final List<ChildBean> childBeanList = HomePageHelper.parseChildList(result, childType);
			msg.obj = childBeanList;
			msg.arg1 = 0;
			// An empty parse is not cached, so an earlier non-empty cached list survives for the
			// offline fallback in ChildListHandler.
			if(childBeanList.size() > 0){
				CacheStore.saveChildList(context, result);
			}
		} else {
			// Server error 600 maps to code 9 and any other failure to code 1.
			if (JsonResponseChecker.isError600(result)) {
                msg.arg1 = 9;
            } else {
                msg.arg1 = 1;
            }
		}
		msg.sendToTarget();
	}
}
