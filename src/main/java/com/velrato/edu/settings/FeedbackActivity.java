/*
 * Feedback form with a contact field and a content field. The back and submit views each get a
 * listener holding this activity. hideKeyboard closes the soft keyboard for this activity's
 * window.
 */
package com.velrato.edu.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;

public class FeedbackActivity extends BaseActivity {

	private TextView backView;
	private TextView submitView;
	/**
	 * Package-visible, so code in this package that holds the activity can read the typed contact
	 * and content.
	 */
	EditText contactEdit;
	EditText contentEdit;
	
	/**
	 * Uses the decor view's window token, so it works whichever field has focus; flag 0 adds no
	 * extra hide conditions.
	 */
	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager)
				// 输入法管理器
				this.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				getWindow().getDecorView().getWindowToken(),
				0);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		// 返回个人设置页面
		backView = (TextView) findViewById(R.id.feedback_back_view);
		backView.setOnClickListener(new FeedbackBackListener(this));
		
		submitView = (TextView) findViewById(R.id.feedback_submit_view);
		// 保存反馈信息
		submitView.setOnClickListener(new FeedbackSubmitListener(this));
		
		contactEdit = (EditText) findViewById(R.id.feedback_contact_edit_text);
		contentEdit = (EditText) findViewById(R.id.feedback_content_edit_text);
	}
	
}
