/*
 * Add-or-edit form for one child's profile. onCreate reads the intent flags, binds each field and
 * the avatar to its own listener class, and registers with PhotoHelper for picked image paths. It
 * then calls populateFields, which fills the form from the ChildBean passed as "Edit_Value" when
 * editing. Picker dialogs report back through onResult keyed by widget id, and a photo goes from
 * camera or picked path to the cropper and then to a decoded bitmap in selectedBitmap.
 * collectChanges compares the form values with the loaded child and returns only the fields that
 * differ, as a string map.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.customview.ResultCallback;
import com.velrato.edu.customview.AvatarPopupWindow;
import com.velrato.edu.request.PathCallback;
import com.velrato.edu.request.PhotoHelper;
import com.velrato.edu.request.ProfileOptions;
import com.velrato.edu.util.DateWrapper;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ModifyBabyInfoActivity extends BaseActivity implements PathCallback, ResultCallback
{
	/**
	 * Tag for the camera-result log line in onActivityResult.
	 */
	static final String logTag = ModifyBabyInfoActivity.class.getName();

	/**
	 * Left package-private, which gives the same-package listener classes built with this activity
	 * direct access.
	 */
	EditText nameInput, realNameInput, schoolInput;// 宝宝昵称，宝宝姓名

	ImageButton clearNameButton, clearRealNameButton, clearSchoolButton;

	TextView birthdayText, genderText, bloodText;// 生日，性别，血型

	TextView schoolAgeText, relationText;

	private TextView titleText, rightTitleText;

	private ImageView avatarImage;// 宝宝头像

	private Button submitButton;// 保存宝宝信息

	private DisplayImageOptions displayOptions;

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	AvatarPopupWindow pickerDialog;

	/**
	 * Full path of the image last handed to the cropper, set both from onPath and from the camera
	 * result.
	 */
	String tempImagePath;

	/**
	 * Cropped avatar decoded in onActivityResult; it stays null until a crop returns a decodable
	 * file.
	 */
	Bitmap selectedBitmap;

	/**
	 * Profile being edited, read from the intent only when isEdit is set; collectChanges compares
	 * against its fields, so it expects a loaded child.
	 */
	ChildBean child;

	/**
	 * These flags come from the Is_Edit, Is_Children_Empty and Is_Fresh_Baby_List extras, each
	 * defaulting to false when the caller omits it.
	 */
	boolean isEdit = false;

	private boolean hasNoChildren = false;

	boolean isFreshBabyList = false;

	/**
	 * 收集修改的信息
	 */
	final Map<String, String> collectChanges ( String nickname, String birthday, String gender, String blood,
			String schoolAge, String relation, String realName, String schoolName )
	{
		Map<String, String> changes = new HashMap<String, String>();
		// A blank nickname is skipped rather than sent; only a non-blank value that differs from
		// childName is recorded.
		if ( !StringUtils.isBlank( nickname ) )
		{
			if ( !nickname.equals( child.childName ) )
				changes.put( "name", nickname );
		}
		if ( !StringUtils.isBlank( birthday ) )
		{
			// The stored birthday is epoch millis, formatted to the same yyyy-MM-dd text the
			// picker produces so the two strings can be compared; a picked date equal to that
			// formatted text adds no entry.
			String dateTime = new SimpleDateFormat( "yyyy-MM-dd" ).format( new Date( child.birthday ) );
			if ( !birthday.equals( dateTime ) )
				changes.put( "birthday", birthday );
		}
		if ( !StringUtils.isBlank( gender ) )
		{
			// Gender and blood type are compared as numeric codes from ProfileOptions and sent as
			// decimal strings, e.g. a gender code of 2 is put under "gender" as "2".
			int genderValue = ProfileOptions.getGenderCode( gender );
			if ( genderValue != child.gender )
				changes.put( "gender", "" + genderValue );
		}
		if ( !StringUtils.isBlank( schoolAge ) )
		{
			// The school-age code is looked up in preferences using the displayed text itself as
			// the key.
			int schoolAgeValue = PreferenceUtil.getInt( this, schoolAge );
			if ( schoolAgeValue != child.schoolAgeValue )
				changes.put( "schoolAge", "" + schoolAgeValue );
		}
		if ( !StringUtils.isBlank( blood ) )
		{
			int bloodValue = ProfileOptions.getBloodTypeCode( blood );
			if ( bloodValue != child.blood )
				changes.put( "blood", "" + bloodValue );
		}
		if ( !StringUtils.isBlank( relation ) )
		{
			// When the input is non-blank, a blank stored relation counts as a change; otherwise
			// only a differing value does.
			if ( StringUtils.isBlank( child.relation ) )
				changes.put( "relation", relation );
			else if ( !relation.equals( child.relation ) )
				changes.put( "relation", relation );
		}
		// Unlike the fields above, real name and school can be cleared: a blank input over a
		// non-blank stored value yields an empty-string entry, e.g. erasing a saved school sends
		// schoolName as "".
		if ( !StringUtils.isBlank( realName ) )
		{
			if ( StringUtils.isBlank( child.name ) )
				changes.put( "realName", realName );
			else if ( !realName.equals( child.name ) )
				changes.put( "realName", realName );
		}
		else
		{
			if ( !StringUtils.isBlank( child.name ) )
				changes.put( "realName", "" );
		}
		if ( !StringUtils.isBlank( schoolName ) )
		{
			if ( StringUtils.isBlank( child.school ) )
				changes.put( "schoolName", schoolName );
			else if ( !schoolName.equals( child.school ) )
				changes.put( "schoolName", schoolName );
		}
		else
		{
			if ( !StringUtils.isBlank( child.school ) )
				changes.put( "schoolName", "" );
		}
		// The map is empty when nothing differs.
		return changes;
	}

	/**
	 * Sets the title for add or edit mode. When editing, it also loads the ChildBean from the
	 * intent into child and copies its values into the views.
	 */
	private void populateFields ( )
	{
		if ( isEdit )
		{
			titleText.setText( R.string.edit_baby );
			child = (ChildBean) getIntent().getSerializableExtra( "Edit_Value" );
			if ( !StringUtils.isBlank( child.picture ) )
				imageLoader.displayImage( child.picture, avatarImage, displayOptions );
			nameInput.setText( child.childName );
			if ( StringUtils.isValidString( child.relation ) )
				relationText.setText( child.relation );
			// Zero birthday and zero gender are treated as unset and leave those views as they
			// are; blood type and school-age name below are written even when unset.
			if ( child.birthday != 0 )
				birthdayText.setText( new SimpleDateFormat( "yyyy-MM-dd" ).format( new Date( child.birthday ) ) );
			if ( child.gender != 0 )
				genderText.setText( ProfileOptions.getGenderName( child.gender ) );
			bloodText.setText( ProfileOptions.getBloodTypeName( child.blood ) );
			schoolAgeText.setText( child.schoolAgeName );
			if ( StringUtils.isValidString( child.name ) )
				realNameInput.setText( child.name );
			if ( StringUtils.isValidString( child.school ) )
				schoolInput.setText( child.school );
		}
		else
		{
			titleText.setText( R.string.add_baby );
		}
	}

	/**
	 * Uses the window's decor view token, so the keyboard closes whichever field holds focus.
	 */
	final void hideKeyboard ( )
	{
		InputMethodManager imm = (InputMethodManager) getSystemService( INPUT_METHOD_SERVICE );
		View focus = getWindow().getDecorView();
		imm.hideSoftInputFromWindow( focus.getWindowToken(), 0 );
	}

	/**
	 * PhotoHelper delivers picked paths here because onCreate registered this activity; the path
	 * is kept and passed straight to the cropper.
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
		// Any widget id other than the five handled here is ignored.
		if ( widgetId == 0 ) // 生日
		{
			// The picked "yyyy-MM-dd" text is split on "-" into year, month and day. If
			// daysBetween(choice, today) is positive, the toast is shown and the view is not
			// updated.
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
		else if ( widgetId == 3 )// 血型
		{
			bloodText.setText( result );
		}
		else if ( widgetId == 4 ) // 当前年级
		{
			schoolAgeText.setText( result );
		}
		else if ( widgetId == 5 )// 宝宝和你的关系
		{
			relationText.setText( result );
		}
	}

	@Override
	protected void onActivityResult ( int requestCode, int resultCode, Intent data )
	{
		// For a camera result, the file name stored under Temp_Save_Path is resolved inside
		// PhotoHelper.IMAGE_DIR, passed to the media scanner, then sent to the cropper.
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
			// The crop is read from the fixed PhotoHelper.ZOOM_IMAGE_PATH, not from data, and that
			// file is deleted after decoding; data only decides between showing the image and the
			// failure toast.
			if ( resultCode == RESULT_OK )
			{
				if ( data != null )
				{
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
	public void onBackPressed ( )
	{
		// With no children, Back opens ChooseSchoolAgeActivity; otherwise it returns result code 3
		// to the caller. Both paths then finish this screen.
		if ( hasNoChildren )
		{
			Intent intent = new Intent( this, ChooseSchoolAgeActivity.class );
			startActivity( intent );
		}
		else
			setResult( 3 );
		finish();
	}

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.modify_babyinfo );
		isEdit = getIntent().getBooleanExtra( "Is_Edit", false );
		hasNoChildren = getIntent().getBooleanExtra( "Is_Children_Empty", false );
		isFreshBabyList = getIntent().getBooleanExtra( "Is_Fresh_Baby_List", false );

		titleText = (TextView) findViewById( 2131034508 );
		rightTitleText = (TextView) findViewById( R.id.right_title_text );
		rightTitleText.setOnClickListener( new ModifyBabyInfoBackListener( this ) );
		avatarImage = (ImageView) findViewById( 2131034511 );
		// The avatar options are built once: memory and disk cached, the default avatar shown
		// while loading and on failure, and the image drawn through RoundedBitmapProcessor.
		if ( displayOptions == null )
		{
			displayOptions = new DisplayImageOptions.Builder().cacheInMemory( true ).cacheOnDisc( true ).bitmapConfig( Bitmap.Config.ARGB_8888)
					.showStubImage( R.drawable.default_avatar ).showImageOnFail( R.drawable.default_avatar ).displayer( new RoundedBitmapProcessor()).build();
		}
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// Each view gets its own listener instance holding this activity; those classes carry the
		// click, focus and text-change behavior.
		avatarImage.setOnClickListener( new ModifyBabyInfoAvatarListener( this ) );

		nameInput = (EditText) findViewById( R.id.name_edit );
		clearNameButton = (ImageButton) findViewById( 2131034514 );
		clearNameButton.setOnClickListener( new ModifyBabyInfoClearNameListener( this ) );
		nameInput.setOnFocusChangeListener( new ModifyBabyInfoNameFocusListener( this ) );
		nameInput.addTextChangedListener( new ModifyBabyInfoNameWatcher( this ) );

		birthdayText = (TextView) findViewById( 2131034520 );
		birthdayText.setOnClickListener( new ModifyBabyInfoBirthdayListener( this ) );

		genderText = (TextView) findViewById( 2131034522 );
		genderText.setOnClickListener( new ModifyBabyInfoGenderListener( this ) );

		bloodText = (TextView) findViewById( 2131034524 );
		bloodText.setOnClickListener( new ModifyBabyInfoBloodListener( this ) );

		schoolAgeText = (TextView) findViewById( 2131034518 );
		schoolAgeText.setOnClickListener( new ModifyBabyInfoSchoolAgeListener( this ) );

		relationText = (TextView) findViewById( 2131034526 );
		relationText.setOnClickListener( new ModifyBabyInfoRelationListener( this ) );

		realNameInput = (EditText) findViewById( R.id.real_name_edit );
		clearRealNameButton = (ImageButton) findViewById( R.id.real_name_clearname_btn );
		clearRealNameButton.setOnClickListener( new ModifyBabyInfoClearRealNameListener( this ) );
		realNameInput.setOnFocusChangeListener( new ModifyBabyInfoRealNameFocusListener( this ) );
		realNameInput.addTextChangedListener( new ModifyBabyInfoRealNameWatcher( this ) );

		schoolInput = (EditText) findViewById( R.id.school_edit );
		clearSchoolButton = (ImageButton) findViewById( R.id.school_clearname_btn );
		clearSchoolButton.setOnClickListener( new ModifyBabyInfoClearSchoolListener( this ) );
		schoolInput.setOnFocusChangeListener( new ModifyBabyInfoSchoolFocusListener( this ) );
		schoolInput.addTextChangedListener( new ModifyBabyInfoSchoolWatcher( this ) );

		submitButton = (Button) findViewById( 2131034509 );
		submitButton.setOnClickListener( new ModifyBabyInfoSaveListener( this ) );

		// Registers this activity as PhotoHelper's path receiver, which is how onPath gets called.
		PhotoHelper.setPathCallback( this );
		// Runs last because it writes into the views bound above.
		populateFields();
	}

	@Override
	protected void onDestroy ( )
	{
		super.onDestroy();
	}
}
