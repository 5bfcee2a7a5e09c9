package com.velrato.edu;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import com.baidu.android.pushservice.PushManager;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.util.AppConfig;
import com.velrato.edu.util.AppInfo;
import com.velrato.edu.util.PreferenceUtil;

public class SplashActivity extends BaseActivity {
	  
	private RelativeLayout splashLayout;
	
	final void checkVersionAndNavigate() {
		boolean firstRun;
		String versionKey = "Now_Version_Show";
		PackageInfo info = AppInfo.getPackageInfo(SplashActivity.this);
		int nowVersion = info.versionCode;
		// With version code 12 the key becomes "Now_Version_Show_12", so each new version code
		// shows the intro once more.
		versionKey += ("_" + nowVersion);
		if (PreferenceUtil.getBoolean(SplashActivity.this, versionKey)) {
			firstRun = false;
		} else {
			PreferenceUtil.putBoolean(SplashActivity.this, versionKey, true);
			firstRun = true;
		}
		
		if (firstRun)
			goToLanding();
		else
			goToLogin();
	}
	
	private void goToLogin() {
		startActivity(new Intent(this, AllLoginActivity.class));
		finish();
	}
	
	private void goToLanding() {
		startActivity(new Intent(this, LandingPageActivity.class));
		finish();
		LoginManager.logout(this);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	
    	// check show splash.
    	boolean isWaitToShowSplash = PreferenceUtil.getBoolean(SplashActivity.this, 
    			"Is_Show_Splash");
    	if (isWaitToShowSplash) {
    		// The flag is cleared before the delay is posted, so the two-second wait happens only
    		// once until something sets the flag again.
    		PreferenceUtil.putBoolean(SplashActivity.this, "Is_Show_Splash", false);
    		new Handler().postDelayed(new SplashRunnable(this), 2000);
    	} else {
    		checkVersionAndNavigate();
    	}
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        int screenHeight = metric.heightPixels;
        
        splashLayout = (RelativeLayout)findViewById(R.id.layout_splash);
        // The layout takes the full screen width and three quarters of its height; for 1080 by
        // 1920 pixels that is 1080 by 1440.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(screenWidth, screenHeight*3/4);
        splashLayout.setLayoutParams(lp);
	    
        // Get Baidu Push Id.
        PushManager.startWork(this, 0, AppConfig.getValue(this, "api_key"));
        
    }
    
}
