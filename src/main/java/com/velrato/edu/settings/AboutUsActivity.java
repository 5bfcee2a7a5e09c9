/*
 * About-us screen. It shows the installed version and wires a back view and three rows to
 * listeners, each of which receives this activity. The version text is the about_us_version
 * string, then two spaces, then versionName from AppInfo.getPackageInfo.
 */
package com.velrato.edu.settings;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.util.AppInfo;

public class AboutUsActivity extends BaseActivity {

	private TextView backView;
	private TextView versionView;
	private RelativeLayout firstItemLayout;
	private RelativeLayout secondItemLayout;
	private RelativeLayout thirdItemLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		// 返回个人设置页面
		backView = (TextView) findViewById(R.id.about_us_back_view);
		backView.setOnClickListener(new AboutUsBackListener(this));
		
		// For example, with a versionName of 2.1 the view shows the about_us_version label, two
		// spaces, then 2.1.
		versionView = (TextView) findViewById(R.id.about_us_version_view);
		PackageInfo package$ = AppInfo.getPackageInfo(this);
		// 设置版本号
		versionView.setText(getResources().getString(R.string.about_us_version)
				+ "  " + package$.versionName);
		
		// Each row is a whole RelativeLayout, so a tap anywhere on the row fires its listener.
		firstItemLayout = (RelativeLayout) findViewById(R.id.about_us_first_item_layout);
		// 联系我们
		firstItemLayout.setOnClickListener(new AboutUsUpgradeListener(this));
		
		secondItemLayout = (RelativeLayout) findViewById(R.id.about_us_second_item_layout);
		// 打开关于应用页面
		secondItemLayout.setOnClickListener(new OpenAboutAppListener(this));
		
		thirdItemLayout = (RelativeLayout) findViewById(R.id.about_us_third_item_layout);
		// 打开服务条款页面
		thirdItemLayout.setOnClickListener(new OpenWebPageListener(this));
	}
	
}
