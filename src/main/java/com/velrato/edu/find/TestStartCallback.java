/*
 * Opens the test evaluation screen once the test result request answers. It passes the diary's
 * test ID and child name and marks the launch as coming from the community list.
 */
package com.velrato.edu.find;

import android.content.Intent;

import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.test.TestEvaluationActivity;

class TestStartCallback implements ResultCallback
{
	final TaskClickListener taskClick;

	TestStartCallback(TaskClickListener taskClick)
	{
		this.taskClick = taskClick;
	}

	@Override
	public void onResult(Object result)
	{
		// The result object is not read, so any answer starts the screen.
		Intent i = new Intent(taskClick.activity, TestEvaluationActivity.class);
		i.putExtra("Test_Id", taskClick.diary.childTaskID);
		i.putExtra("Child_Name", taskClick.diary.childName);
		i.putExtra("Is_From_Community", true);
		taskClick.activity.startActivity(i);
	}
}
