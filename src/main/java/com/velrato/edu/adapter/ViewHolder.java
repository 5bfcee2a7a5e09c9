/*
 * Generic row holder that inflates a layout once, tags the root with itself, and caches child
 * views by id on their first lookup.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
	private final SparseArray<View> views;
	private View root;
	private int position;

	private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
		this.position = position;
		this.views = new SparseArray<View>();
		// Inflating against the parent without attaching gives the root the parent's layout params
		// while leaving it to the list to add the view.
		this.root = LayoutInflater.from(context).inflate(layoutId, parent, false);
		this.root.setTag(this);
	}

	public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
		if (convertView == null) {
			return new ViewHolder(context, parent, layoutId, position);
		}
		// A recycled view is assumed to have been built here, since its tag is cast straight to
		// ViewHolder.
		return (ViewHolder) convertView.getTag();
	}

	public View getRootView() {
		return this.root;
	}

	// looks up a child view once and caches it by id
	public <T extends View> T findView(int viewId) {
		View view = views.get(viewId);
		if (view == null) {
			// When an id is not found, null is stored, and the null check above treats that as
			// uncached, so the id is searched again next time.
			view = root.findViewById(viewId);
			views.put(viewId, view);
		}
		return (T) view;
	}
}
