package com.velrato.edu.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one child row; the two containers are resized on selection.
 */
final class ChildHolder2 {
	ImageView thumbnail;
	TextView nameText;
	ImageView statusIcon;
	ImageView selectIcon;
	RelativeLayout itemContainer;
	RelativeLayout nameContainer;
	final ChildAdapter2 adapter;

	ChildHolder2(ChildAdapter2 adapter) {
		this.adapter = adapter;
	}
}
