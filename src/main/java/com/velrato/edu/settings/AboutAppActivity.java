/*
 * Screen about the app, whose only wiring is an AboutAppCloseListener on the done view; that
 * listener receives this activity.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;

public class AboutAppActivity extends BaseActivity {

	private TextView aboutView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_app);
		aboutView = (TextView) findViewById(R.id.app_about_done_view);
		// 完成操作
		aboutView.setOnClickListener(new AboutAppCloseListener(this));
	}
	
}
