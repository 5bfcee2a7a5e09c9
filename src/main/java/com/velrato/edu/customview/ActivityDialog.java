/*
 * Shows a dialog-style activity whose title, message and two button labels come from intent
 * extras, and records in preferences that the dialog is showing. Back presses and outside touches
 * are ignored, which leaves the two button listeners as the user's way to act on it.
 */
package com.velrato.edu.customview;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.util.PreferenceUtil;

public class ActivityDialog extends BaseActivity{
	
	private TextView titleView;
	
	private TextView contentView;
	
	private Button leftButton;
	
	private Button rightButton;

	/**
	 * Left empty so the back key cannot dismiss the dialog.
	 */
	@Override
	public void onBackPressed() {
		//NOOP
	}

	/**
	 * setFinishOnTouchOutside needs API 11, hence the annotation.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_forced_offline_dialog);
		
		setFinishOnTouchOutside(false);
		
		// A missing extra yields null, which TextView shows as empty text.
		String dialogTitle = getIntent().getStringExtra("Dialog_Title");
		titleView = (TextView)findViewById(R.id.dialog_title);
		titleView.setText(dialogTitle);
		
		String dialogContent = getIntent().getStringExtra("Dialog_Content");
		contentView = (TextView)findViewById(R.id.dialog_content);
		contentView.setText(dialogContent);
		
		String leftButtonText = getIntent().getStringExtra("Left_Button_Txt");
		leftButton = (Button)findViewById(R.id.left_btn);
		leftButton.setText(leftButtonText);
		
		leftButton.setOnClickListener(new LeftButtonClickListener(this));
		
		String rightButtonText = getIntent().getStringExtra("Right_Button_Txt");
		rightButton = (Button)findViewById(R.id.right_btn);
		rightButton.setText(rightButtonText);
		
		rightButton.setOnClickListener(new RightButtonClickListener(this));
		
		//Dialog isShow
		PreferenceUtil.putBoolean(this.getApplicationContext(), "Is_Single_Login_Dialog_Show", true);
	}
}
