/*
 * Polls for forced-logout notifications in the background. onCreate clears the dialog-shown flag
 * and starts a daemon Timer running NotificationTask, and onDestroy cancels that timer. The
 * handler and notifyWhat fields are shared with NotificationTask, NotificationFetchTask and
 * NotificationHandler, which post and match messages through them.
 */
package com.velrato.edu.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.velrato.edu.util.PreferenceUtil;

import java.util.Timer;

public class NotificationService extends Service {

	static final String TAG = NotificationService.class.getName();

	private Timer timer;

	/**
	 * Message code that links fetch results to NotificationHandler; both sides read this same
	 * field.
	 */
	int notifyWhat = 9001;

	/**
	 * Created while the service is being constructed, so it binds to that thread's looper and
	 * handles posted messages there.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new NotificationHandler(this);
	
	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound, so no binder is offered.
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "Notification-Service Create");
		// 启动时重置强制下线对话框的显示标志
		PreferenceUtil.putBoolean(getApplicationContext(), "Is_Single_Login_Dialog_Show", false);
		
		// A daemon thread, so the timer does not keep the process alive by itself.
		timer = new Timer("Notification-Service", true);
		// 延迟30秒后，每60秒执行一次
		timer.schedule(new NotificationTask(this), 30000, 60000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			// 停止轮询线程
			timer.cancel();
		}
		Log.d(TAG, "Notification-Service Destroy");
	}
	
}
