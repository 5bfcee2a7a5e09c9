/*
 * Two-button confirmation dialog. The message and button labels are stored first and applied once
 * in onCreate, so set them before the first show.
 */
package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velrato.edu.R;

public class ConfirmDialog extends Dialog{
	
	private TextView titleView;
	private Button positiveButton;
	private Button negativeButton;
	
	private int positiveTextRes;
	private int negativeTextRes;
	private String title;
	private Context context;
	
	ConfirmCallback callback;

	public ConfirmDialog(Context context,int themeId, ConfirmCallback callback) {
		super(context,themeId);
		this.context = context;
		this.callback = callback;
	}
	
	public void setButtonTextRes(int positive,int negative){
		this.positiveTextRes = positive;
		this.negativeTextRes = negative;
	}
	
	public void setMessage(String message) {
		// Stored as the title, which is the text shown in confirm_message.
		this.title = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_dialog);
		titleView = (TextView) findViewById(R.id.confirm_message);
		titleView.setText(title);
		positiveButton = (Button) findViewById(R.id.confirm_ok_btn);
		// confirm_ok_btn only dismisses, and confirm_cancel_btn runs the callback before
		// dismissing.
		positiveButton.setOnClickListener(new ConfirmDismissListener(this));
		negativeButton = (Button) findViewById(R.id.confirm_cancel_btn);
		negativeButton.setOnClickListener(new ConfirmClickListener(this));
		// A resource id of 0 keeps the layout's own label.
		if(positiveTextRes!=0){
			positiveButton.setText(positiveTextRes);
		}
		if(negativeTextRes!=0){
			negativeButton.setText(negativeTextRes);
		}
	}
}
