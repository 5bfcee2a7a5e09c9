/*
 * Handles taps in the detail screen's action popup. It closes the popup, then opens the related
 * test or related task screen with the article's associate tag.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.velrato.edu.R;
import com.velrato.edu.task.RelatedTaskActivity;
import com.velrato.edu.test.RelatedTestActivity;

class RelatedMenuListener implements OnClickListener {
	final ArticleIntroduceActivity activity;
	
	RelatedMenuListener(ArticleIntroduceActivity activity) {
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
        // The popup is dismissed for every button, including ids that match no case.
        activity.sharePopup.dismiss();
        switch (v.getId()) {
            case R.id.searchRelatedTestButton:
            	Intent testIntent = new Intent(activity, RelatedTestActivity.class);
            	// Null until the article has loaded, since only showArticle sets it.
            	testIntent.putExtra("Associate_Tag", activity.associateTag);
                activity.startActivity(testIntent);
                break;
            case R.id.searchRelatedTaskButton:
            	Intent taskIntent = new Intent(activity, RelatedTaskActivity.class);
            	taskIntent.putExtra("Associate_Tag", activity.associateTag);
                activity.startActivity(taskIntent);
                break;
            default:
                break;
        }
    }

}
