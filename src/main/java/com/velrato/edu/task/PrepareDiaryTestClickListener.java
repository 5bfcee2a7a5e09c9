/*
 * Opens RelatedTestActivity when the test view is tapped, passing the preparation screen's
 * associateTag as the Associate_Tag extra. The preparation screen stays open underneath.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.test.RelatedTestActivity;

class PrepareDiaryTestClickListener implements View.OnClickListener{

	final PrepareDiaryActivity activity;
	PrepareDiaryTestClickListener(PrepareDiaryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View searchView) {
		Intent jumpSearch = new Intent(activity, RelatedTestActivity.class);
		jumpSearch.putExtra("Associate_Tag", activity.associateTag);
		activity.startActivity(jumpSearch);
	}

}
