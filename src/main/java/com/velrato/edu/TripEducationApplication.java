/*
 * Sets up the whole app. On creation it registers NetworkChangeReceiver for connectivity
 * broadcasts, opens the database helper and publishes itself through the static instance. It then
 * starts three background services, configures the shared ImageLoader, initialises
 * FrontiaApplication and registers WechatManager. The networkBean field holds the latest
 * connectivity state, which the receiver reads through instance, refills and stores back.
 */
package com.velrato.edu;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.velrato.edu.bean.NetworkBean;
import com.velrato.edu.request.TripEducationDatabaseHelper;
import com.velrato.edu.request.WechatManager;
import com.velrato.edu.service.NotificationService;
import com.velrato.edu.service.ScheduleDownService;
import com.velrato.edu.service.UpgradeService;
import com.velrato.edu.util.PreferenceUtil;

public class TripEducationApplication extends Application {
	private static final String TAG = TripEducationApplication.class.getName();
	
	private NetworkChangeReceiver networkReceiver;
	private NetworkBean networkBean;
	private TripEducationDatabaseHelper dataHelper;
	
	/**
	 * Static handle to the running application, set in onCreate and null before then.
	 */
	public static TripEducationApplication instance;

	public static TripEducationApplication getInstance() {
		return instance;
	}

	/**
	 * Configures the ImageLoader singleton with thread priority 3, one cached size per image in
	 * memory, MD5-hashed disk cache names and last-in-first-out loading, so the newest requests
	 * load first.
	 */
	private void initImageLoader() {
	    // 修改参数，初始化自定义imageloader管理器。
	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
	            .threadPriority(3).denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
	            .tasksProcessingOrder(QueueProcessingType.LIFO)
	            .build();
	    ImageLoader.getInstance().init(config);
	}
	
	public TripEducationDatabaseHelper getDataHelper() {
		return dataHelper;
	}
	
	public void setNetworkBean(NetworkBean networkBean) {
		this.networkBean = networkBean;
	}

	public NetworkBean getNetworkBean() {
		return this.networkBean;
	}
	

	@Override
	public void onCreate() {
		super.onCreate();
		this.networkReceiver = new NetworkChangeReceiver();
		this.networkBean = new NetworkBean();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(networkReceiver, intentFilter);
		// getDataHelper returns null until this line runs; the helper is closed in onTerminate.
		dataHelper = new TripEducationDatabaseHelper(TripEducationApplication.this);
		// NetworkChangeReceiver reads this static field. Receivers registered without a handler
		// run on the main thread after onCreate returns, so instance is already set when onReceive
		// first runs.
		instance = this;
		Intent scheduleService = new Intent(getApplicationContext(), ScheduleDownService.class);
		startService(scheduleService);
		initImageLoader();
		// Is_Show_Splash is reset to true on every process start.
		PreferenceUtil.putBoolean(getApplicationContext(), "Is_Show_Splash", true);
		Intent updateService = new Intent(getApplicationContext(), UpgradeService.class);
		startService(updateService);
		Intent notificationService = new Intent(getApplicationContext(), NotificationService.class);
        startService(notificationService);
		com.baidu.frontia.FrontiaApplication.initFrontiaApplication(getApplicationContext());
        WechatManager.getInstance().register(getApplicationContext());
	}

	/**
	 * Reverses onCreate's setup by unregistering the receiver, stopping the same three services by
	 * class, closing the database helper and stopping ImageLoader.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		unregisterReceiver(networkReceiver);
		Intent scheduleService = new Intent(getApplicationContext(), ScheduleDownService.class);
		stopService(scheduleService);
		dataHelper.close();
		ImageLoader.getInstance().stop();
		Intent updateService = new Intent(getApplicationContext(), UpgradeService.class);
		stopService(updateService);
		Intent notificationService = new Intent(getApplicationContext(), NotificationService.class);
        stopService(notificationService);
	}
}
