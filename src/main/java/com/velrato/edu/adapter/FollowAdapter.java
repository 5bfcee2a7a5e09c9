/*
 * Adapter for the user's follow list, each row showing a name and a delete button. The button
 * opens a confirmation dialog through FollowDeleteListener; when the removal request reports back,
 * FollowDeleteCallback removes the entry here, refreshes, and uses swipeListView and emptyView, so
 * both setters must be called before any delete completes.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.android.swipelistview.SwipeListView;
import com.velrato.edu.R;
import com.velrato.edu.bean.FollowBean;

import java.util.List;

public class FollowAdapter extends BaseAdapter {
	public List<FollowBean> follows;
	Context context;
	SwipeListView swipeListView;
	LinearLayout emptyView;
	private LayoutInflater inflater;

	public FollowAdapter(Context context, List<FollowBean> follows) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.follows = follows;
	}

	/**
	 * Removes only the first entry with this id and does not refresh; the caller notifies.
	 */
	void removeFollowById(int id) {
		for (int i = 0; i < follows.size(); i++) {
			if (follows.get(i).id == id) {
				follows.remove(i);
				break;
			}
		}
	}

	public void setEmptyView(LinearLayout emptyView) {
		this.emptyView = emptyView;
	}

	public void setSwipeListView(SwipeListView swipeListView) {
		this.swipeListView = swipeListView;
	}

	/**
	 * Replaces the list reference rather than copying.
	 */
	public void setFollows(List<FollowBean> follows) {
		this.follows = follows;
		notifyDataSetChanged();// 通知listView刷新
	}

	@Override
	public int getCount() {
		return this.follows.size();
	}

	@Override
	public Object getItem(int position) {
		return this.follows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FollowHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.myfollow_item, null);
			holder = new FollowHolder(this);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.myfollow_item_delete);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.myfollow_item_name);
			convertView.setTag(holder);
		} else {
			holder = (FollowHolder) convertView.getTag();
		}
		FollowBean follow = follows.get(position);
		holder.nameView.setText(follow.name);
		// A new listener on every bind ties a recycled row's button to the follow it now shows.
		holder.deleteButton
				.setOnClickListener(new FollowDeleteListener(this, follow));
		return convertView;
	}
}
