/*
 * Grow-animation listener for the selected gallery row: when the animation starts, it enlarges
 * that row's containers and status icon to 1.6 times their laid-out size so the scaled ring fits,
 * and the other two callbacks do nothing.
 */
package com.velrato.edu.adapter;

import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velrato.edu.util.DensityUtils;

class ChildAnimationListener implements Animation.AnimationListener {
	final ChildGalleryAdapter adapter;
	final ChildGalleryHolder holder;

	ChildAnimationListener(ChildGalleryAdapter adapter, ChildGalleryHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Sizes are truncated to int, so a ring of 50 by 33 pixels gives a container of 80 by 52.
		int width = (int) (this.holder.selectIcon.getWidth() * 1.6);
		int height = (int) (this.holder.selectIcon.getHeight() * 1.6);
		this.holder.itemContainer.setLayoutParams(new LinearLayout.LayoutParams(
				width, height));
		width = (int) (this.holder.nameText.getWidth() * 1.6);
		height = (int) (this.holder.nameText.getHeight() * 1.6);
		this.holder.nameContainer.setLayoutParams(new LinearLayout.LayoutParams(
				width, height));
		this.holder.nameText.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
		this.holder.nameText.setTextSize(11.5f);
		width = DensityUtils.dpToPixels(12, adapter.context);
		height = DensityUtils.dpToPixels(23, adapter.context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				width, height);
		// The status icon keeps a fixed 12 by 23 dp size, but its 38.5 and 20.5 dp offsets are
		// scaled by 1.6 to follow the enlarged container.
		int marginLeft = (int) (1.6 * DensityUtils.dpToPixels(38.5f,
				adapter.context));
		int marginTop = (int) (1.6 * DensityUtils.dpToPixels(20.5f,
				adapter.context));
		layoutParams.setMargins(marginLeft, marginTop, 0, 0);
		this.holder.statusIcon.setLayoutParams(layoutParams);
	}
}
