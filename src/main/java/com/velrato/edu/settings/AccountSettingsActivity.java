/*
 * Account settings screen. It shows the stored Current_Login_User name and routes taps on back,
 * password, profile, city and logout to listeners, each of which receives this activity.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.util.PreferenceUtil;

public class AccountSettingsActivity extends BaseActivity {

	private TextView backView;
	private TextView userNameView;
	private RelativeLayout passwordLayout;
	private RelativeLayout profileLayout;
	private Button logoutButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_settings);
		// 返回个人设置页面
		backView = (TextView) findViewById(R.id.account_back_view);
		backView.setOnClickListener(new FinishActivityListener(this));
		
		userNameView = (TextView) findViewById(R.id.account_user_name_view);
		// Read only once in onCreate, so a change made while this screen stays open shows only
		// after it is recreated.
		userNameView.setText(PreferenceUtil.getString(this, "Current_Login_User"));
		
		passwordLayout = (RelativeLayout) findViewById(R.id.account_controller_layout);
		// 修改密码
		passwordLayout.setOnClickListener(new OpenModifyPasswordListener(this));
		
		// The city row is never kept in a field; its listener is attached straight to the
		// looked-up view.
		profileLayout = (RelativeLayout) findViewById(R.id.account_school_age_layout);
		profileLayout.setOnClickListener(new OpenUserInfoListener(this));
		// 修改所在地区
		findViewById(R.id.account_city_layout).setOnClickListener(new OpenModifyCityListener(this));
		
		// Logout is left entirely to LogoutClickListener; this activity clears no state itself.
		logoutButton = (Button) findViewById(R.id.account_logout_button);
		// 退出登录
		logoutButton.setOnClickListener(new LogoutClickListener(this));
	}
	
}
