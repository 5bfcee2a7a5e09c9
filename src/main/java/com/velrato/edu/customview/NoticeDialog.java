/*
 * Single-button notice dialog showing one string resource. The callback field is package-private
 * and starts out null, so pressing the button may only dismiss.
 */
package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velrato.edu.R;

public class NoticeDialog extends Dialog{
	
	private TextView titleView;
	private Button confirmButton;
	
	private int messageRes;
	private Context context;
	
	NoticeCallback callback;

	public NoticeDialog(Context context,int themeId) {
		super(context,themeId);
		this.context = context;
	}
	
	/**
	 * Must be set to a valid string resource before the first show, because onCreate passes it
	 * straight to setText.
	 */
	public void setMessageRes(int messageRes) {
		this.messageRes = messageRes;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_dialog);
		titleView = (TextView) findViewById(R.id.notice_message);
		titleView.setText(messageRes);
		confirmButton = (Button) findViewById(R.id.notice_ok_btn);
		confirmButton.setOnClickListener(new NoticeConfirmListener(this));
	}
}
