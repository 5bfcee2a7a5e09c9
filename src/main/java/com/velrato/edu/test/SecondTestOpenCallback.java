/*
 * Opens the evaluation screen once a second-level test's result load calls back, passing only the
 * test id. The data argument is not read.
 */
package com.velrato.edu.test;

import android.content.Intent;

import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.bean.TestSecondBean;

class SecondTestOpenCallback implements ResultCallback {

	final SecondItemClickListener parent;
	final TestSecondBean bean;
	
	SecondTestOpenCallback(SecondItemClickListener parent,TestSecondBean bean){
		this.parent = parent;
		this.bean = bean;
	}
	
	@Override
	public void onResult(Object data) {
		Intent intent = new Intent(parent.activity,
				TestEvaluationActivity.class);
		intent.putExtra("Test_Id",
				bean.testID);
		parent.activity.startActivity(intent);
	}
}
