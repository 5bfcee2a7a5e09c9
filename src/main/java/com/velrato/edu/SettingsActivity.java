package com.velrato.edu;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.StringUtils;

/**
 * Settings list; the avatar is reloaded on every resume so a changed picture shows on return.
 */
public class SettingsActivity extends BaseActivity {
	
	private RelativeLayout profileItem;
	private RelativeLayout notificationItem;
	private RelativeLayout cacheItem;
	private RelativeLayout feedbackItem;
	private RelativeLayout aboutItem;
	private RelativeLayout logoutItem;
	
	private ImageView avatarView;
	private com.d.a.b.g imageLoader;
	private com.d.a.b.d_2 avatarOptions;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_settings);
		
		profileItem = (RelativeLayout)findViewById(R.id.layout_profile_settings);
		profileItem.setOnClickListener(new AccountListener(this));
		avatarView = (ImageView)findViewById(R.id.image_avatar);
		imageLoader = com.d.a.b.g.a();
		// Default avatar covers empty and failed loads; images are rounded.
		avatarOptions = new com.d.a.b.f().a(true).b(true)
				.a(Bitmap.Config.ARGB_8888)
				.a(R.drawable.default_avatar)
				.b(R.drawable.default_avatar)
				.a(new RoundedBitmapProcessor())
				.a();
		
		notificationItem = (RelativeLayout)findViewById(R.id.layout_notification_settings);
		notificationItem.setOnClickListener(new SettingsBabyListener(this));
		
		feedbackItem = (RelativeLayout)findViewById(R.id.layout_feedback);
		feedbackItem.setOnClickListener(new SettingsToastListener(this));
		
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
		// The avatar URL is stored per user, keyed by the current login user.
		String avatarUrl = PreferenceUtil.getUserString(SettingsActivity.this, userChannel, "User_Pic");
		if (!StringUtils.isBlank(avatarUrl)) 
			imageLoader.a(avatarUrl, avatarView, avatarOptions);
	}

}
