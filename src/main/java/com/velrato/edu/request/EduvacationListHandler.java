/*
 * Delivers a fresh vacation list on code 0 or null on failure, but stays silent when built with
 * fromCache true, which loadEduvacationList passes after it has already handed over a cached list.
 */
package com.velrato.edu.request;

import android.os.Handler;
import android.os.Message;

import com.velrato.edu.bean.EduvacationListBean;

import java.util.List;

final class EduvacationListHandler extends Handler {
	final boolean fromCache;
	final ResultCallback callback;

    EduvacationListHandler(final boolean fromCache, final ResultCallback callback) {
		this.fromCache = fromCache;
		this.callback = callback;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Suppressing here keeps each load to a single callback call.
		if (!fromCache) {
			
			final int errorCode = msg.arg1;
			final List<EduvacationListBean> vacationList = errorCode == 0 ? (List<EduvacationListBean>) msg.obj : null;
			callback.onResult(vacationList);
		}
	}
}
