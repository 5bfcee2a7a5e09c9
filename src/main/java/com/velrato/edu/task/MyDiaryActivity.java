/*
 * Lets the user write or edit the diary for one child task and attach a picture. The existing
 * diary comes from DiaryManager when the Is_Loading extra is set, or otherwise from a DiaryBean
 * extra. A new picture arrives as a file path, either through the onPath callback registered with
 * PhotoHelper or through onActivityResult, and is decoded into picBitmap. The picture menu's extra
 * entry is shown when a picture is bound or decoded and hidden when there is none. Saving, closing
 * and the picture menu are handled by listener objects that hold this activity.
 */
package com.velrato.edu.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.customview.AvatarPopupWindow;
import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.PathCallback;
import com.velrato.edu.request.PhotoHelper;
import com.velrato.edu.util.BitmapUtils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.io.File;

public class MyDiaryActivity extends BaseActivity implements PathCallback {

	static final String TAG = MyDiaryActivity.class.getName();
	private TextView pageTitleView;

	private Button saveButton;

	EditText diaryInput;
	ImageView picView;
	private ChildTaskDetailBean taskDetail;
	String picPath;
	Bitmap picBitmap;
	private DisplayImageOptions displayOptions;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	AvatarPopupWindow picSelector;

	boolean hasDiary;
	DiaryBean diaryBean;

	/**
	 * Stays -1 when no Now_Task_Detail extra is given, and that value is then passed to
	 * DiaryManager.
	 */
	int childTaskId = -1;
	boolean isSwitchToDiaryTab = false;
	boolean picChanged = false;


	/**
	 * Puts the cursor after any existing text. A picture URL that StringUtils.isValidString
	 * rejects hides the picture menu's extra entry.
	 */
	void bindDiary(DiaryBean diary) {
		if (StringUtils.isValidString(diary.diary)) {
			diaryInput.setText(diary.diary);
			diaryInput.setSelection(diary.diary.length());
		}
		if (StringUtils.isValidString(diary.picUrl)) {
			imageLoader.displayImage(diary.picUrl,
					picView, displayOptions);
			picSelector.setExtraVisible(true);
		} else {
			picSelector.setExtraVisible(false);
		}
	}

	private void loadDiary() {
		boolean isLoading = getIntent().getBooleanExtra("Is_Loading", false);
		isSwitchToDiaryTab = getIntent().getBooleanExtra(
				"Is_Switch_To_Diary_Tab", false);
		taskDetail = (ChildTaskDetailBean) getIntent().getSerializableExtra(
				"Now_Task_Detail");
		if (taskDetail != null) {
			childTaskId = taskDetail.childTaskID;
		}
		// hasDiary is not set in the loading branch, so the check below still sees its earlier
		// value, which is false on first creation.
		if (isLoading) {
			DiaryManager
					.loadDiaries(MyDiaryActivity.this, childTaskId,
							new DiaryLoadCallback(this));
		} else {
			diaryBean = (DiaryBean) getIntent().getSerializableExtra(
					"Diary");
			if (diaryBean != null) {
				hasDiary = true;
				bindDiary(diaryBean);
			} else {
				hasDiary = false;
				picSelector.setExtraVisible(false);
			}
		}

		if (hasDiary) {
			saveButton.setText(R.string.modify_child_diary_save);
		}
	}

	/**
	 * Expects picPath to be set by the caller. If decoding returns null, picBitmap becomes null, a
	 * toast is shown and the ImageView keeps whatever it showed before.
	 */
	private void loadPicFromPath() {
		picBitmap = BitmapUtils.decodeSampledBitmap(picPath);
		if (picBitmap != null) {
			picView.setImageBitmap(picBitmap);
			picChanged = false;
			picSelector.setExtraVisible(true);
		} else {
			ToastUtils.show(MyDiaryActivity.this, R.string.toast_default_null_pic);
		}
	}

	final void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(getWindow().getDecorView()
				.getWindowToken(), 0);
	}

	@Override
	public void onPath(String path) {
		picPath = path;
		loadPicFromPath();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 with RESULT_OK is handled. The file name is read from the
		// Temp_Save_Path preference, passed to PhotoHelper.scanMediaFile and resolved inside
		// PhotoHelper.IMAGE_DIR before decoding.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			String result = PreferenceUtil.getString(this, "Temp_Save_Path");
			Log.i(TAG, "result:" + result);
			PhotoHelper.scanMediaFile(this, result);
			picPath = new File(PhotoHelper.IMAGE_DIR, result).getAbsolutePath();
			loadPicFromPath();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_diary);

		pageTitleView = (TextView) findViewById(R.id.diary_modify_back_view);
		pageTitleView.setOnClickListener(new DiaryCloseClickListener(this));

		saveButton = (Button) findViewById(R.id.diary_modify_submit_button);
		saveButton.setOnClickListener(new DiarySaveClickListener(this));

		picView = (ImageView) findViewById(R.id.diary_modify_photo);
		picView.setOnClickListener(new DiaryShowPopupClickListener(this));
		diaryInput = (EditText) findViewById(R.id.diary_modify_content);
		diaryInput.setHint(new StringBuilder("记录").append(
				HomePageHelper.getCurrentBaby(this))
				.append("成长的每一步……").toString());

		// The default recommended icon is shown while a picture loads and when it fails.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).showStubImage(R.drawable.home_recommended_icon_default)
				.showImageOnFail(R.drawable.home_recommended_icon_default)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// The image loader and picSelector must exist before loadDiary, since bindDiary and its
		// else branch use them.
		picSelector = new AvatarPopupWindow(MyDiaryActivity.this, true, new DiaryPhotoMenuClickListener(this));
		com.velrato.edu.request.PhotoHelper.setPathCallback(this);
		loadDiary();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
}
