/*
 * Cached views of one gallery row, plus its adapter; ChildAnimationListener resizes these views
 * when the selected row animates.
 */
package com.velrato.edu.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ChildGalleryHolder {
	ImageView thumbnail;
	TextView nameText;
	ImageView statusIcon;
	ImageView selectIcon;
	RelativeLayout itemContainer;
	RelativeLayout nameContainer;
	final ChildGalleryAdapter adapter;

	ChildGalleryHolder(ChildGalleryAdapter adapter) {
		this.adapter = adapter;
	}
}
