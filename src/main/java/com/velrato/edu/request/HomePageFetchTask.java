/*
 * Fetches home page items for one child on a worker thread after a short pause. If the selection
 * has moved to another child in the meantime, the fetch is dropped.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;

import java.util.HashMap;

final class HomePageFetchTask implements Runnable {

	final Handler handler;
	final Context context;
	final int childId;
	final boolean hasActivity;

	HomePageFetchTask(Handler handler, Context context, int childId,
			boolean hasActivity) {
		this.handler = handler;
		this.context = context;
		this.childId = childId;
		this.hasActivity = hasActivity;
	}

	@Override
	public void run() {
		final android.os.Message msg;
		try {
			// The 100 ms pause lets a later selection change land before the check below compares
			// ids.
			Thread.sleep(100);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		msg = handler.obtainMessage();
		// arg1 -1 tells the handler the selection changed and there is no data. Otherwise arg1 is
		// fetchHomePageItems' return value and obj is the map it filled.
		if (HomePageHelper.getCurrentSelectId(context) == childId) {
			HashMap<String, Object> result = new HashMap<String, Object>();
			msg.arg1 = HomePageHelper.fetchHomePageItems(context, childId,
					result, hasActivity);
			msg.obj = result;
		} else {
			msg.arg1 = -1;
		}
		msg.sendToTarget();
	}

}
