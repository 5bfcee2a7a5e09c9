/*
 * Adapter for the child gallery: each row shows a child's avatar, name and a status icon, and the
 * row at selectedPosition plays a grow animation on its ring and a shrink animation on its avatar.
 * When the grow starts, ChildAnimationListener resizes that row's views, and getView refuses to
 * recycle any row whose ring still holds an animation, so the enlarged sizes stay in that one row.
 * Changing the selection or the list calls notifyDataSetChanged, which rebinds the rows and starts
 * the selected row's animations again.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.StringUtils;

import java.util.List;

public class ChildGalleryAdapter extends BaseAdapter {
	public List<ChildBean> children;
	public Context context;

	private LayoutInflater inflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	/**
	 * Starts at 0, so the first row animates before any selection is set; setChildren resets it to
	 * -1, which matches no position.
	 */
	private int selectedPosition;

	/**
	 * Only a real change triggers a refresh, so setting the same position again does not replay
	 * the animation.
	 */
	public void setSelectedPosition(int selectedPosition) {
		if (this.selectedPosition != selectedPosition) {
			this.selectedPosition = selectedPosition;
			notifyDataSetChanged();
		}
	}

	public ChildGalleryAdapter(Context context, List<ChildBean> children) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.children = children;
		this.imageLoader = ImageLoader.getInstance();
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).showStubImage(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar)
				.displayer(new RoundedBitmapProcessor()).build();
	}

	/**
	 * With no current list the given one is adopted; otherwise its contents are copied into the
	 * existing list.
	 */
	public void setChildren(List<ChildBean> children) {
		if (this.children == null) {
			this.children = children;
		} else {
			this.children.clear();
			this.children.addAll(children);
		}
		this.selectedPosition = -1;
		notifyDataSetChanged();// 通知listView刷新
	}

	@Override
	public int getCount() {
		return children.size();
	}

	@Override
	public Object getItem(int position) {
		return children.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChildGalleryHolder holder;
		// A row enlarged as the selected one (its ring keeps the grow animation) is not reused:
		// a fresh row has the layout's sizes again.
		if (convertView == null
				|| ((ChildGalleryHolder) convertView.getTag()).selectIcon.getAnimation() != null) {
			convertView = inflater.inflate(R.layout.childlist_item2, null);
			holder = new ChildGalleryHolder(this);
			holder.itemContainer = (RelativeLayout) convertView
					.findViewById(R.id.childlist_item_container);
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.childlist_item_pic);
			holder.selectIcon = (ImageView) convertView
					.findViewById(R.id.childlist_item_selectIcon);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.childlist_item_name);
			holder.nameContainer = (RelativeLayout) convertView
					.findViewById(R.id.childlist_item_nameContainer);
			holder.statusIcon = (ImageView) convertView
					.findViewById(R.id.childlist_item_icon);
			convertView.setTag(holder);
		} else {
			holder = (ChildGalleryHolder) convertView.getTag();
		}

		// With a blank picture nothing is loaded; the default avatar is set, so a recycled row
		// never keeps its earlier thumbnail.
		if (!StringUtils.isBlank(this.children.get(position).picture)) {
			// Loaded through the shared image loader with memory and disk caching, showing the
			// default avatar while loading or when loading fails.
			this.imageLoader
					.displayImage(this.children.get(position).picture, holder.thumbnail,
							this.options);
		} else {
			holder.thumbnail.setImageResource(R.drawable.default_avatar);
		}
		holder.nameText.setText(this.children.get(position).childName);
		// childType 1 hides the status icon; any other value shows it.
		if (this.children.get(position).childType == 1) {
			holder.statusIcon.setVisibility(View.GONE);
		} else {
			holder.statusIcon.setVisibility(View.VISIBLE);
		}

		// Only the selected row animates; an enlarged row is never reused (see above).
		if (this.selectedPosition == position) {
			Animation expandAnimation = AnimationUtils.loadAnimation(context,
					R.anim.become_big);
			expandAnimation
					.setAnimationListener(new ChildAnimationListener(this,
							holder));
			// FillAfter keeps both views at their end scale instead of snapping back once the
			// animation finishes.
			expandAnimation.setFillAfter(true);
			holder.selectIcon.startAnimation(expandAnimation);

			Animation shrinkAnimation = AnimationUtils.loadAnimation(context,
					R.anim.become_small);
			shrinkAnimation.setFillAfter(true);
			holder.thumbnail.startAnimation(shrinkAnimation);
		}
		return convertView;
	}
}
