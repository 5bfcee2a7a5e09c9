/*
 * Handles taps on a diary title and acts only when the logged-in user wrote the diary.
 */
package com.velrato.edu.find;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.task.TaskDespActivity;

class TaskClickListener implements View.OnClickListener
{
	final FriendCircleActivity activity;
	final DiaryBean diary;
	final String currentUser;

	TaskClickListener(FriendCircleActivity activity, DiaryBean diary, String currentUser)
	{
		this.activity = activity;
		this.diary = diary;
		this.currentUser = currentUser;
	}

	@Override
	public void onClick(View v)
	{
		// Type 3 first loads the test result, and TestStartCallback then opens the evaluation
		// screen. Type 4 opens the task description directly. Any other type, or another user's
		// diary, does nothing.
		if (diary.getDiaryType() == 3
				&& currentUser.equals(diary.userName))
		{
			EvaluationRepository.loadTestResult(activity, diary.childTaskID,
					diary.childID, new TestStartCallback(this));
		}
		else if (diary.getDiaryType() == 4
				&& currentUser.equals(diary.userName))
		{
			Intent in = new Intent(activity,
					TaskDespActivity.class);
			in.putExtra("Task_Id",
					diary.getChildTaskID());
			activity.startActivity(in);
		}
	}
}
