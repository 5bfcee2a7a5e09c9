/*
 * Screen for changing the account password that only binds views to listener classes, each built
 * with this activity, and holds no logic of its own. The title text is bound to
 * ModifyPwdBackListener and the submit button to ModifyPwdSubmitListener. The inputs and clear
 * buttons are package-private, which lets the same-package listeners reach them.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;

/**
 * Password change form with three fields. Each field has a clear button, a focus listener and a
 * text watcher, which toggle that field's clear button.
 */
public class ModifyPwdActivity extends BaseActivity
{

	private TextView titleText;

	private Button submitButton;

	/**
	 * Package-private so listeners holding this activity can read the entered passwords directly.
	 */
	EditText oldPasswordInput, newPasswordInput, confirmPasswordInput;

	ImageButton clearOldButton, clearNewButton, clearConfirmButton;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		// setContentView must come first, since every findViewById below searches this layout and
		// returns null otherwise.
		setContentView( R.layout.modify_pwd );
		titleText = (TextView) findViewById( 2131034544 );
		titleText.setOnClickListener( new ModifyPwdBackListener( this ) );
		submitButton = (Button) findViewById( 2131034546 );
		submitButton.setOnClickListener( new ModifyPwdSubmitListener( this ) );
		// The three inputs follow one pattern, each wired to its own set of listener classes, so a
		// change to one block normally needs the same change in the other two.
		oldPasswordInput = (EditText) findViewById( R.id.oldpwd_edit );
		clearOldButton = (ImageButton) findViewById( R.id.oldpwd_clearbtn );
		clearOldButton.setOnClickListener( new ModifyPwdClearOldListener( this ) );
		oldPasswordInput.setOnFocusChangeListener( new ModifyPwdOldFocusListener( this ) );
		oldPasswordInput.addTextChangedListener( new ModifyPwdOldWatcher( this ) );
		newPasswordInput = (EditText) findViewById( R.id.newpwd_edit );
		clearNewButton = (ImageButton) findViewById( R.id.newpwd_clearbtn );
		clearNewButton.setOnClickListener( new ModifyPwdClearNewListener( this ) );
		newPasswordInput.setOnFocusChangeListener( new ModifyPwdNewFocusListener( this ) );
		newPasswordInput.addTextChangedListener( new ModifyPwdNewWatcher( this ) );
		confirmPasswordInput = (EditText) findViewById( R.id.renewpwd_edit );
		clearConfirmButton = (ImageButton) findViewById( R.id.renewpwd_clearbtn );
		clearConfirmButton.setOnClickListener( new ModifyPwdClearConfirmListener( this ) );
		confirmPasswordInput.setOnFocusChangeListener( new ModifyPwdConfirmFocusListener( this ) );
		confirmPasswordInput.addTextChangedListener( new ModifyPwdConfirmWatcher( this ) );
	}
}
