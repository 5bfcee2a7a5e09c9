/*
 * Lets the signed-in user pick a province-city-district region and keeps it in per-user
 * preferences. onCreate binds the back text, the save button and the region row to their listener
 * classes, then shows any stored region. The region dialog reports back through onResult, which
 * sets selectedRegion, and saveRegion splits that value and writes the three parts for the current
 * user.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.customview.ResultCallback;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

public class ModifyCityActivity extends BaseActivity implements ResultCallback
{
	private TextView backText;

	TextView regionText;

	private RelativeLayout regionLayout;

	private Button saveButton;

	/**
	 * currentRegion starts empty and is set only when a complete stored region exists;
	 * selectedRegion stays null until the dialog returns.
	 */
	String currentRegion = "", selectedRegion, regionName;

	private void showSavedRegion ( )
	{
		// Values are keyed by the id stored under Current_Login_User, so each account keeps its
		// own region.
		String currentUser = PreferenceUtil.getString( this, "Current_Login_User" );
		String province = PreferenceUtil.getUserString( this, currentUser, "Province_Name" );
		String city = PreferenceUtil.getUserString( this, currentUser, "City_Name" );
		String district = PreferenceUtil.getUserString( this, currentUser, "District_Name" );
		// Shows the stored parts as "province-city-district", only when all three are set.
		if ( !StringUtils.isBlank( province ) && !StringUtils.isBlank( city ) && !StringUtils.isBlank( district ) )
		{
			currentRegion = province + "-" + city + "-" + district;
			regionText.setText( currentRegion );
		}
	}

	/**
	 * Requires selectedRegion from onResult with at least three "-" parts; e.g. "A-B-C" stores A,
	 * B and C as province, city and district.
	 */
	final void saveRegion ( )
	{
		String currentUser = PreferenceUtil.getString( this, "Current_Login_User" );
		String[] regionArr = selectedRegion.split( "-" );
		PreferenceUtil.setUserString( this, currentUser, "Province_Name", regionArr[0] );
		PreferenceUtil.setUserString( this, currentUser, "City_Name", regionArr[1] );
		PreferenceUtil.setUserString( this, currentUser, "District_Name", regionArr[2] );
	}

	@Override
	public void onResult ( String result, short widgetId )
	{
		// The dialog result carries one extra trailing segment. Everything after the last "-" goes
		// to regionName, and the rest is both shown and selected, e.g. "A-B-C-D" shows "A-B-C"
		// with regionName "D".
		if ( widgetId == 1 ) // 地区
		{
			String region = result.substring( 0, result.lastIndexOf( "-" ) );
			regionName = result.substring( result.lastIndexOf( "-" ) + 1 );
			regionText.setText( region );
			selectedRegion = region;
		}
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.modify_city );
		backText = (TextView) findViewById( R.id.city_text );
		backText.setOnClickListener( new ModifyCityBackListener( this ) );
		saveButton = (Button) findViewById( 2131034537 );
		saveButton.setOnClickListener( new ModifyCitySaveListener( this ) );
		regionLayout = (RelativeLayout) findViewById( 2131034538 );
		regionLayout.setOnClickListener( new ModifyCityDialogListener( this ) );
		regionText = (TextView) findViewById( R.id.position_text );
		showSavedRegion();
	}
}
