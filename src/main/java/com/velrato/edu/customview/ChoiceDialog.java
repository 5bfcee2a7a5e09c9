/*
 * Two-button dialog whose message and button labels are stored through setters and applied once in
 * onCreate. Call the setters before the first show, because later values are not pushed to the
 * views.
 */
package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velrato.edu.R;

public class ChoiceDialog extends Dialog{
	
	private TextView messageView;
	private Button positiveButton;
	private Button negativeButton;
	
	private int positiveTextRes;
	private int negativeTextRes;
	private String message;
	private Context context;
	
	ChoiceCallback callback;

	public ChoiceDialog(Context context,int themeId, ChoiceCallback callback) {
		super(context,themeId);
		this.context = context;
		this.callback = callback;
	}
	
	public void setMessageRes(int messageRes){
		// Resolves the text right away through the stored context, and the result replaces any
		// earlier setMessage text.
		message = context.getResources().getString(messageRes);
	}
	
	public void setButtonTextRes(int positive,int negative){
		this.positiveTextRes = positive;
		this.negativeTextRes = negative;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.choice_dialog);
		messageView = (TextView) findViewById(R.id.confirm_message);
		messageView.setText(message);
		positiveButton = (Button) findViewById(R.id.confirm_ok_btn);
		// confirm_ok_btn only dismisses, while confirm_cancel_btn runs the callback and then
		// dismisses.
		positiveButton.setOnClickListener(new ChoiceDismissListener(this));
		negativeButton = (Button) findViewById(R.id.confirm_cancel_btn);
		negativeButton.setOnClickListener(new ChoiceConfirmListener(this));
		// A resource id of 0 keeps the label from the layout.
		if(positiveTextRes!=0){
			positiveButton.setText(positiveTextRes);
		}
		if(negativeTextRes!=0){
			negativeButton.setText(negativeTextRes);
		}
	}
}
