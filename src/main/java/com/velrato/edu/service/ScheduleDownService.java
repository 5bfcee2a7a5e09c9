/*
 * Starts two daemon timers when created and cancels both when destroyed. One timer runs
 * CityDownTask and the other runs SchoolAgeDownTask. Each task runs at once and then once a day.
 */
package com.velrato.edu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

public class ScheduleDownService extends Service {

	private static final String TAG = ScheduleDownService.class.getName();

	private Timer cityTimer;
	private Timer schoolAgeTimer;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		
		// Each task has its own timer thread, so a slow run of one does not delay the other; 1000
		// * 60 * 60 * 24 is 86,400,000 ms, which fits in an int.
		cityTimer = new Timer("Down_City", true);
		// 延迟0秒后，每天执行一次
		cityTimer.schedule(new CityDownTask(this), 0, 1000 * 60 * 60 * 24);
		
		schoolAgeTimer = new Timer("Down_School_Age", true);
		// 延迟0秒后，每天执行一次
		schoolAgeTimer.schedule(new SchoolAgeDownTask(this), 0, 1000 * 60 * 60 * 24);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (cityTimer != null) {
			// 停止轮询线程
			cityTimer.cancel();
		}
		if (schoolAgeTimer != null) {
			// 停止轮询线程
			schoolAgeTimer.cancel();
		}
		Log.d(TAG, "Service Destroy");
	}

}
