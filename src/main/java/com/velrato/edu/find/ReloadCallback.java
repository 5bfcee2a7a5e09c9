/*
 * Ignores the result and has the activity reload its diary list after the more menu's confirm
 * dialog answers.
 */
package com.velrato.edu.find;

import com.velrato.edu.request.ResultCallback;

class ReloadCallback implements ResultCallback
{
	final MorePopupListener popup;

	ReloadCallback(MorePopupListener popup)
	{
		this.popup = popup;
	}

	@Override
	public void onResult(Object result)
	{
		popup.more.activity.reloadDiaries();
	}
}
