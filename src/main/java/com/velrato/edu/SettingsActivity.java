package com.velrato.edu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.StringUtils;

public class SettingsActivity extends BaseActivity {
	
	private RelativeLayout profileItem;
	private RelativeLayout notificationItem;
	private RelativeLayout cacheItem;
	private RelativeLayout feedbackItem;
	private RelativeLayout aboutItem;
	private RelativeLayout logoutItem;
	
	private ImageView avatarView;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private com.nostra13.universalimageloader.core.DisplayImageOptions avatarOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_settings);
		
		profileItem = (RelativeLayout)findViewById(R.id.layout_profile_settings);
		profileItem.setOnClickListener(new SettingsAccountListener(this));
		avatarView = (ImageView)findViewById(R.id.image_avatar);
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The default avatar is shown both while loading and on failure. The rounded processor is
		// set as the displayer, so the loaded bitmap is drawn rounded, and images are cached in
		// memory and on disk.
		avatarOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.showStubImage(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.displayer(new RoundedBitmapProcessor())
				.build();
		
		notificationItem = (RelativeLayout)findViewById(R.id.layout_notification_settings);
		notificationItem.setOnClickListener(new SettingsBabyListener(this));
		
		feedbackItem = (RelativeLayout)findViewById(R.id.layout_feedback);
		feedbackItem.setOnClickListener(new SettingsShareListener(this));
		
		logoutItem = (RelativeLayout)findViewById(R.id.layout_logout);
		logoutItem.setOnClickListener(new SettingsFeedbackListener(this));
		
		cacheItem = (RelativeLayout)findViewById(R.id.layout_clear_cache);
		cacheItem.setOnClickListener(new SettingsAboutListener(this));
		
		aboutItem = (RelativeLayout)findViewById(R.id.layout_about);
		aboutItem.setOnClickListener(new SettingsHelpListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		String userChannel = PreferenceUtil.getString(SettingsActivity.this, "Current_Login_User");
		// A blank URL skips loading and leaves whatever the view already shows, which at first is
		// the layout's own image.
		String avatarUrl = PreferenceUtil.getUserString(SettingsActivity.this, userChannel, "User_Pic");
		if (!StringUtils.isBlank(avatarUrl)) 
			imageLoader.displayImage(avatarUrl, avatarView, avatarOptions);
	}

}
