/*
 * On click, hides the keyboard and reads the contact and message fields from the feedback screen.
 * It posts them through UserApi.sendFeedback only when UserApi.checkContentLength accepts them,
 * and FeedbackPostCallback handles the reply.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.request.UserApi;

class FeedbackSubmitListener implements View.OnClickListener
{
	/**
	 * Package-private so FeedbackPostCallback can reach the screen to toast and finish it.
	 */
	final FeedbackActivity activity;

	FeedbackSubmitListener ( FeedbackActivity activity )
	{
		this.activity = activity;
	}

	@Override
	public void onClick ( View v )
	{
		activity.hideKeyboard();
		String phoneNumber = activity.contactEdit.getEditableText().toString();
		String content = activity.contentEdit.getEditableText().toString();
		if ( UserApi.checkContentLength( content, phoneNumber, activity ) )
			UserApi.sendFeedback( activity, content, phoneNumber, new FeedbackPostCallback( this ) );
	}
}
