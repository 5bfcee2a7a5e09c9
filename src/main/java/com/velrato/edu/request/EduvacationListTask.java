/*
 * Worker-thread task that requests the vacation list without a token, parses it, caches non-empty
 * responses and posts either code 0 with the list or code 1 to the handler.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.bean.EduvacationListBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.List;

final class EduvacationListTask implements Runnable {

    final Handler handler;
    final Context context;

    EduvacationListTask(final Handler handler, final Context context) {
		this.handler = handler;
		this.context = context;
	}
	
	@Override
	public void run() {
		final Message msg = handler.obtainMessage();
		final Resources res = context.getResources();
		final String url = String.format(res.getString(2131165263) + "eduvacationlist/json");
		Log.i(HomePageHelper.TAG, url);
		final String result = HttpUtils.requestGet(context, url);
		if (JsonResponseChecker.isSuccess(result)) {
			final List<EduvacationListBean> vacationList = HomePageHelper.parseEduvacationList(result);
			msg.obj = vacationList;
			msg.arg1 = 0;
			// Only non-empty results overwrite the cache, so a later start without network still
			// finds the last useful list.
			if(vacationList != null && vacationList.size() > 0){
				CacheStore.saveEduvacationList(context, result);
			}
		} else {
			// Unlike the child-list task, error 600 is not told apart here, so every failure is
			// code 1.
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
