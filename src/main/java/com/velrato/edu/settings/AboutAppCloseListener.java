/*
 * Click listener that closes the AboutAppActivity it was built with by calling finish on that
 * activity, whatever view was clicked.
 */
package com.velrato.edu.settings;

import android.view.View;

class AboutAppCloseListener implements View.OnClickListener
{
	final AboutAppActivity activity;

	AboutAppCloseListener ( AboutAppActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick ( View v )
	{
		this.activity.finish();
	}
}
