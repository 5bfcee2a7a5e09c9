/*
 * Handles two message codes for GuideActivity. Code 5001 selects the gallery item given in arg1,
 * and 5000 moves the banner pager one page past bannerPosition; any other code is ignored.
 */
package com.velrato.edu;

import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {
	final GuideActivity activity;
	
	GuideHandler(GuideActivity activity) {
		super();
		this.activity = activity;
	}
	
	public void handleMessage(Message msg) {
		if (msg.what == 5001) {
			int index = msg.arg1;
			this.activity.childGallery.setSelection(index);
		} else if (msg.what == 5000) {
			this.activity.bannerPager.setCurrentItem(this.activity.bannerPosition + 1);
		}
	}
}
