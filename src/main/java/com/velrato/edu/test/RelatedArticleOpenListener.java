/*
 * Opens the related articles screen from the evaluation screen, passing the activity's associate
 * tag as the Associate_Tag extra.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.article.RelatedArticleActivity;

class RelatedArticleOpenListener implements View.OnClickListener {
	
	final TestEvaluationActivity activity;
	
	RelatedArticleOpenListener(TestEvaluationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent(activity, RelatedArticleActivity.class);
		intent.putExtra("Associate_Tag", activity.associateTag);
		activity.startActivity(intent);
	}

}
