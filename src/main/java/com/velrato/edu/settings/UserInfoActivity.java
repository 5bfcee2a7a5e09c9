/*
 * Profile editor for the signed-in user. onCreate binds each row to its own listener class,
 * registers with PhotoHelper for picked paths, and calls loadUserInfo, which records the user id
 * and sends the load request with UserInfoLoadCallback as receiver. Gender, birthday and region
 * come back from dialogs through onResult, keyed by widget id. An avatar goes from picked path or
 * camera to the cropper and then to a decoded selectedBitmap. hasChanges compares the form text
 * against the original fields and genderCode.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.customview.ResultCallback;
import com.velrato.edu.customview.AvatarPopupWindow;
import com.velrato.edu.request.PathCallback;
import com.velrato.edu.request.PhotoHelper;
import com.velrato.edu.request.ProfileOptions;
import com.velrato.edu.request.UserApi;
import com.velrato.edu.util.DateWrapper;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.io.File;
import java.util.Date;

public class UserInfoActivity extends BaseActivity implements PathCallback, ResultCallback
{
	static final String logTag = UserInfoActivity.class.getName();

	private TextView titleText;

	private RelativeLayout avatarLayout, genderLayout, birthdayLayout, regionLayout;

	ImageView avatarImage;

	TextView genderText, birthdayText, regionText;

	private Button saveButton;

	EditText nicknameInput;

	ImageView clearNicknameButton;

	com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	DisplayImageOptions displayOptions;

	/**
	 * The original values are the loaded profile that hasChanges compares against. tempImagePath
	 * is set by the photo flow and regionName by the region dialog.
	 */
	String userId, originalAvatar, originalNickname, originalRegion, originalBirthday, tempImagePath, regionName;

	long birthdayMillis;

	Bitmap selectedBitmap;

	AvatarPopupWindow pickerDialog;

	/**
	 * Stored gender as a code; hasChanges treats 0 as no stored gender.
	 */
	int genderCode;

	/**
	 * A blank input is not counted as a change for any field, so clearing a value alone reports
	 * nothing. A non-blank input counts when the stored value is blank or differs, and a non-null
	 * selectedBitmap counts on its own; e.g. nickname "Tom" with originalNickname null gives true.
	 */
	final boolean hasChanges ( String nickname, String gender, String birthday, String region )
	{
		boolean nicknameChanged = false, genderChanged = false, birthdayChanged = false, regionChanged = false;
		boolean avatarChanged = selectedBitmap != null;
		if ( !StringUtils.isBlank( nickname ) )
			if ( !StringUtils.isBlank( originalNickname ) )
			{
				if ( !originalNickname.equals( nickname ) )
					nicknameChanged = true;
			}
			else
				nicknameChanged = true;
		if ( !StringUtils.isBlank( gender ) )
			if ( this.genderCode != 0 )
			{
				// Gender is compared as display text, converting the stored code with
				// ProfileOptions.getGenderName.
				if ( !gender.equals( ProfileOptions.getGenderName( this.genderCode ) ) )
					genderChanged = true;
			}
			else
				genderChanged = true;
		if ( !StringUtils.isBlank( birthday ) )
			if ( !StringUtils.isBlank( originalBirthday ) )
			{
				if ( !birthday.equals( originalBirthday ) )
					birthdayChanged = true;
			}
			else
				birthdayChanged = true;
		if ( !StringUtils.isBlank( region ) )
			if ( StringUtils.isBlank( originalRegion ) || !region.equals( originalRegion ) )
				regionChanged = true;
			else
				regionChanged = false;
		else
			regionChanged = false;
		// Non-short-circuit | is used, but every operand is already computed, so the result
		// matches ||.
		return avatarChanged | nicknameChanged | genderChanged | birthdayChanged | regionChanged;
	}

	private void loadUserInfo ( )
	{
		// userId is the stored Current_Login_User value, read before the load request is sent.
		userId = PreferenceUtil.getString( this, "Current_Login_User" );
		UserApi.loadUserInfo( this, new UserInfoLoadCallback( this ) );
	}

	/**
	 * Uses the decor view's window token, so the keyboard closes whichever field has focus.
	 */
	final void hideKeyboard ( )
	{
		InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
		View focus = getWindow().getDecorView();
		imm.hideSoftInputFromWindow( focus.getWindowToken(), 0 );
	}

	/**
	 * Called by PhotoHelper because onCreate registered this activity; the picked path goes
	 * straight to the cropper.
	 */
	@Override
	public void onPath ( String path )
	{
		tempImagePath = path;
		Uri uri = Uri.fromFile( new File( tempImagePath ) );
		PhotoHelper.cropImage( this, uri, null );
	}

	@Override
	public void onResult ( String result, short widgetId )
	{
		// Only widget ids 0, 2 and 1 are handled; any other id is ignored.
		if ( widgetId == 0 ) // 生日
		{
			// This is the same future-date check as the baby form: the text is split into year,
			// month and day, and a positive daysBetween(choice, today) shows the toast instead of
			// setting the text.
			DateWrapper currentDate = new DateWrapper( new Date() );
			String[] timeArr = result.split( "-" );
			DateWrapper choiceDate = new DateWrapper( timeArr[0], timeArr[1], timeArr[2] );
			long dayNum = DateWrapper.daysBetween( choiceDate, currentDate );
			if ( dayNum > 0 )
				ToastUtils.showToast( this, R.string.birthday_later_today );
			else
				birthdayText.setText( result );
		}
		else if ( widgetId == 2 ) // 性别
		{
			genderText.setText( result );
		}
		else if ( widgetId == 1 ) // 地区
		{
			// The last "-" segment is split off into regionName, and only the part before it is
			// shown in regionText. A result with no "-" throws.
			String region = result.substring( 0, result.lastIndexOf( "-" ) );
			regionName = result.substring( result.lastIndexOf( "-" ) + 1 );
			regionText.setText( region );
		}
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent data )
	{
		// For a camera result, the file name stored under Temp_Save_Path is resolved inside
		// PhotoHelper.IMAGE_DIR, passed to the media scanner, then cropped.
		if ( requestCode == 1 ) // 相机
		{
			if ( resultCode == RESULT_OK )
			{
				String result = PreferenceUtil.getString( this, "Temp_Save_Path" );
				Log.i( logTag, "result:" + result );
				PhotoHelper.scanMediaFile( this, result );
				tempImagePath = new File( PhotoHelper.IMAGE_DIR, result ).getAbsolutePath();
				Uri uri = Uri.fromFile( new File( tempImagePath ) );
				PhotoHelper.cropImage( this, uri, null );
			}
		}
		else if ( requestCode == 6 ) // 裁剪图片
		{
			if ( resultCode == RESULT_OK )
			{
				if ( data != null )
				{
					// Read from the fixed crop output path, which is deleted afterwards; a
					// decodable image left here is what makes hasChanges report an avatar change.
					selectedBitmap = BitmapFactory.decodeFile( PhotoHelper.ZOOM_IMAGE_PATH );
					if ( selectedBitmap != null )
						avatarImage.setImageBitmap( selectedBitmap );
					PhotoHelper.deleteZoomImage();
				}
				else
				{
					ToastUtils.showToast( this, R.string.photo_copy_fail );
				}
			}
		}
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.user_info );
		titleText = (TextView) findViewById( 2131034871 );
		titleText.setOnClickListener( new UserInfoBackListener( this ) );
		saveButton = (Button) findViewById( 2131034873 );
		saveButton.setOnClickListener( new UserInfoSaveListener( this ) );
		avatarLayout = (RelativeLayout) findViewById( R.id.camera_layout );
		avatarLayout.setOnClickListener( new AvatarPickClickListener( this ) );
		avatarImage = (ImageView) findViewById( 2131034428 );
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// Avatar options: memory and disk cache, photo_default_avatar while loading and on
		// failure, and rounded drawing.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory( true ).cacheOnDisc( true )
				.bitmapConfig( Bitmap.Config.ARGB_8888).showStubImage( R.drawable.photo_default_avatar )
				.showImageOnFail( R.drawable.photo_default_avatar ).displayer( new RoundedBitmapProcessor()).build();
		nicknameInput = (EditText) findViewById( R.id.nickname_edit );
		clearNicknameButton = (ImageButton) findViewById( 2131034878 );
		clearNicknameButton.setOnClickListener( new UserInfoClearNicknameListener( this ) );
		nicknameInput.setOnFocusChangeListener( new UserInfoNicknameFocusListener( this ) );
		nicknameInput.addTextChangedListener( new UserInfoNicknameWatcher( this ) );
		genderLayout = (RelativeLayout) findViewById( R.id.nickname_layout );
		genderLayout.setOnClickListener( new OpenGenderDialogListener( this ) );
		regionText = (TextView) findViewById( 2131034882 );
		birthdayLayout = (RelativeLayout) findViewById( 2131034883 );
		birthdayLayout.setOnClickListener( new OpenBirthdayDialogListener( this ) );
		birthdayText = (TextView) findViewById( 2131034885 );
		regionLayout = (RelativeLayout) findViewById( R.id.brithday_layout );
		regionLayout.setOnClickListener( new OpenRegionDialogListener( this ) );
		genderText = (TextView) findViewById( 2131034888 );
		PhotoHelper.setPathCallback( this );
		// Loading runs last so every view and the display options are in place before the reply
		// arrives.
		loadUserInfo();
	}

	@Override
	protected void onDestroy ( )
	{
		super.onDestroy();
	}
}
