/*
 * Takes the fetched child list for GuideActivity and shows it in the gallery with the stored
 * choice selected. When the list comes back empty, it opens the baby-info editor instead.
 */
package com.velrato.edu;

import com.velrato.edu.request.ResultCallback;

import java.util.List;

class GuideChildListCallback implements ResultCallback {
	final GuideActivity activity;
	
	GuideChildListCallback(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onResult(Object result) {
		// A null result leaves childList and the gallery unchanged.
		if (result != null) {
			this.activity.childList = (List)result;
			if (this.activity.childList != null) {
				if (this.activity.childList.size() > 0) {
					this.activity.childAdapter.setChildren(this.activity.childList);
					this.activity.childGallery.setSelection(this.activity.findSelectedIndex());
				} else {
					this.activity.openModifyBabyInfo();
				}
			}
		}
	}
}
