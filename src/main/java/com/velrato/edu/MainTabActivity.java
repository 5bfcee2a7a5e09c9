package com.velrato.edu;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.request.AppUpgradeManager;
import com.velrato.edu.request.LoginManager;

public class MainTabActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Static handle set at the end of onCreate and cleared when this screen is destroyed.
	 */
	public static MainTabActivity instance = null;
	
	private RadioGroup tabRadioGroup;
	
	private Intent guideIntent;
	private Intent findIntent;
	private Intent settingsIntent;
	private TabHost tabHost;
	
	/**
	 * Builds a tab with a label and icon taken from resources, whose content is the activity the
	 * intent launches; tabHost must already be set.
	 */
	private TabHost.TabSpec createTabSpec(String tabTag, int stringResource, int drawable, Intent intent) {
		return tabHost.newTabSpec(tabTag)
				.setIndicator(getString(stringResource), getResources().getDrawable(drawable))
				.setContent(intent);
	}
	
	private void initIntents() {
		guideIntent = new Intent(this, GuideActivity.class);
		boolean isRefreshed = getIntent().getBooleanExtra("Has_Got_Childlist", false);
		guideIntent.putExtra("Has_Got_Childlist", isRefreshed);
		findIntent = new Intent(this, FindActivity.class);
		settingsIntent = new Intent(this, SettingsActivity.class);
	}
	
	private void initTabs() {
		tabHost = getTabHost();
		
		TabHost.TabSpec spec = createTabSpec("tab_tag_guide", R.string.tab_guide, 
				R.drawable.ic_tab_guide, guideIntent);
		tabHost.addTab(spec);
		
		spec = createTabSpec("tab_tag_find", R.string.tab_find, 
				R.drawable.ic_tab_find, findIntent);
		tabHost.addTab(spec);
		
		spec = createTabSpec("tab_tag_settings", R.string.tab_settings, 
				R.drawable.ic_tab_settings, settingsIntent);
		tabHost.addTab(spec);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Ids other than the three radio buttons match no case and leave the current tab
		// unchanged.
		switch (checkedId) {
		case R.id.radio_tab_guide:
			tabHost.setCurrentTabByTag("tab_tag_guide");
			break;
		case R.id.radio_tab_find:
			tabHost.setCurrentTabByTag("tab_tag_find");
			break;
		case R.id.radio_tab_settings:
			tabHost.setCurrentTabByTag("tab_tag_settings");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_tab);
		
		tabRadioGroup = (RadioGroup)findViewById(R.id.radio_bottom_tab);
		tabRadioGroup.setOnCheckedChangeListener(this);
		
		initIntents();
		initTabs();
		
		AppUpgradeManager.startUpgradeCheck(this);
		
		instance = this;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_tab, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears the handle only while it still points at this object, so a newer instance that
		// set itself in its own onCreate is not wiped.
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		// 1-Switch account, 2-Logout.
		int exitType = intent.getIntExtra("Exit_Type", 0);
		// Both exit types first run the default back handling and then log out. Type 0, the
		// default when the extra is absent, does nothing.
		if (exitType == 1) {
			super.onBackPressed();
			LoginManager.logout(this);
			startActivity(new Intent(this, AllLoginActivity.class));
		} else if (exitType == 2) {
			super.onBackPressed();
			LoginManager.logout(this);
		}
	}
	
}
