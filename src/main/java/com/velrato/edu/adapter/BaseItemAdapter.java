/*
 * Generic list adapter for one row layout: getView obtains a holder from ViewHolder.get for the
 * shared layoutId, hands it with the item to the subclass's convert, and returns the holder's root
 * view; item ids are simply positions.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseItemAdapter<T> extends BaseAdapter {
	protected List<T> items;
	protected Context context;
	protected LayoutInflater inflater;
	protected final int layoutId;

	public BaseItemAdapter(Context context, List<T> items, int layoutId) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.items = items;
		this.layoutId = layoutId;
	}

	public abstract void convert(ViewHolder holder, T item, int position);

	private ViewHolder getHolder(int position, View convertView,
			ViewGroup parent) {
		return ViewHolder.get(this.context, convertView, parent, layoutId,
				position);
	}

	/**
	 * Copies into the list held since construction rather than swapping it, so that list must be
	 * modifiable, and anyone else holding it sees the change.
	 */
	public void setItems(List<T> items) {
		this.items.clear();
		this.items.addAll(items);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public T getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = getHolder(position, convertView, parent);
		convert(holder, getItem(position), position);
		return holder.getRootView();
	}

}
