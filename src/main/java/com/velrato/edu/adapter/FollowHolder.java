/*
 * Cached name and delete button of one follow row, with its adapter.
 */
package com.velrato.edu.adapter;

import android.widget.Button;
import android.widget.TextView;

final class FollowHolder {
	public TextView nameView;
	public Button deleteButton;
	final FollowAdapter adapter;

	FollowHolder(FollowAdapter adapter) {
		this.adapter = adapter;
	}
}
