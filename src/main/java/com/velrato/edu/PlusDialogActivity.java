package com.velrato.edu;

import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class PlusDialogActivity extends BaseActivity {

	private RelativeLayout dialogLayout;
	private RelativeLayout closeLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_plus_dialog);
		
		dialogLayout = (RelativeLayout)findViewById(R.id.layout_plus_dialog);
		dialogLayout.setOnClickListener(new PlusDiaryListener(this));
		closeLayout = (RelativeLayout)findViewById(R.id.layout_close_dialog);
		closeLayout.setOnClickListener(new PlusFollowListener(this));
	}

	/**
	 * Touches that no view consumes reach this method, so tapping outside the two rows closes the
	 * screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
