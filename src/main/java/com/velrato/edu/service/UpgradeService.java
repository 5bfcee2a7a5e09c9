/*
 * Checks for app updates in the background. onCreate starts a daemon timer that runs
 * UpgradeCheckTask after one minute and then every 15 minutes. onDestroy cancels that timer.
 */
package com.velrato.edu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import java.util.Timer;

public class UpgradeService extends Service {

	private static final String TAG = UpgradeService.class.getName();

	private Timer timer;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.d(TAG, "Upgrade-Service Create");
		
		// 15 * 60000 is 900,000 ms between checks, after a first delay of 60,000 ms.
		timer = new Timer("Upgrade-Service", true);
		// 延迟1分钟后，每15分钟执行一次
		timer.schedule(new UpgradeCheckTask(this), 60000, 15 * 60000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			// 停止轮询线程
			timer.cancel();
		}
		Log.d(TAG, "Upgrade-Service Destroy");
	}
	
}
