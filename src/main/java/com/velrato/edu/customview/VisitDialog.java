package com.velrato.edu.customview;

import android.os.Bundle;
import android.widget.Button;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;

/**
 * Tells a visitor that the function needs an account: close it, or log in.
 */
public class VisitDialog extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both buttons must exist in activity_visit_dialog; findViewById returns null otherwise
		// and setting the listener throws.
		setContentView(R.layout.activity_visit_dialog);
		
		Button closeButton = (Button)findViewById(R.id.visit_dialog_close);
		closeButton.setOnClickListener(new VisitDialogCloseListener(this));
		
		Button loginButton = (Button)findViewById(R.id.visit_dialog_login);
		// The login button gets VisitDialogExitListener, not a login listener.
		loginButton.setOnClickListener(new VisitDialogExitListener(this));
	}
}
