/*
 * Handles a row's delete button by showing a confirmation dialog that names the follow; confirming
 * hands over to FollowDeleteConfirmListener, which reaches the adapter and follow through this
 * listener.
 */
package com.velrato.edu.adapter;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.FollowBean;
import com.velrato.edu.customview.ChoiceDialog;

class FollowDeleteListener implements View.OnClickListener {
	final FollowAdapter adapter;

	final FollowBean follow;

	FollowDeleteListener(FollowAdapter adapter, FollowBean follow) {
		this.adapter = adapter;
		this.follow = follow;
	}

	@Override
	public void onClick(View view) {
		ChoiceDialog deleteDialog = new ChoiceDialog(adapter.context,
				R.style.choiceDialog,
				new FollowDeleteConfirmListener(this));
		deleteDialog.setMessage("您将删除关注者" + follow.name + "，是否确定？");
		deleteDialog.setButtonTextRes(R.string.input_btn_text_cancel,
				R.string.choice_delete_followee);
		deleteDialog.show();
	}

}
