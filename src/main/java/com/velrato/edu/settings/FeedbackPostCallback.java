/*
 * Handles the server reply to a feedback post started by FeedbackSubmitListener. It reaches the
 * feedback screen through that listener's activity field, both to show a toast and to close the
 * screen.
 */
package com.velrato.edu.settings;

import com.velrato.edu.R;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.ToastUtils;

class FeedbackPostCallback implements ResultCallback
{
	final FeedbackSubmitListener submitListener;
	
	FeedbackPostCallback ( FeedbackSubmitListener listener )
	{
		this.submitListener = listener;
	}
	
	@Override
	public void onResult ( Object result )
	{
		if ( result != null )
		{
			String resultContent = result.toString();
			// Success is recognized only by an exact, case-sensitive match on this reply text.
			if ( resultContent.equals( "Post_Success" ) )
			{
				ToastUtils.showToast( submitListener.activity, R.string.feedback_send_success );
				submitListener.activity.finish();
			}
		}
		else
		{
			// A null result is treated as a failed send.
			ToastUtils.showToast( submitListener.activity, R.string.failed_send_feedback );
		}
	}
}
