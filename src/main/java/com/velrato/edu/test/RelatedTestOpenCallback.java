/*
 * Opens the evaluation screen once a related test's result load calls back, passing the test's id
 * and associate tag. The data argument is not read; only the call triggers the navigation.
 */
package com.velrato.edu.test;

import android.content.Intent;

import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.bean.TestListBean;

class RelatedTestOpenCallback implements ResultCallback {
	
	final RelatedTestItemClickListener parent;
	final TestListBean bean;
	
	RelatedTestOpenCallback(RelatedTestItemClickListener parent, TestListBean bean) {
		this.parent = parent;
		this.bean = bean;
	}

	@Override
	public void onResult(Object data) {
		Intent intent = new Intent(parent.activity,
				TestEvaluationActivity.class);
		intent.putExtra("Test_Id",
				bean.getId());
		intent.putExtra("Associate_Tag", bean.getAssociateTag());
		parent.activity.startActivity(intent);
	}
}
