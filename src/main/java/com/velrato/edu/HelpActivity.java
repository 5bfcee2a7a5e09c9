package com.velrato.edu;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows help text; tapping the text closes the screen via HelpCloseListener.
 */
public class HelpActivity extends BaseActivity {

	private static final String logTag = HelpActivity.class.getName();
	
	private TextView helpTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
		helpTextView = (TextView)findViewById(R.id.text_help_hint);
		helpTextView.setOnClickListener(new HelpCloseListener(this));
	}

}
