/*
 * Lists ObserverBean names in a swipe list, each row with a delete button. Deletion runs through
 * ObserverDeleteListener, ObserverDeleteConfirm and ObserverDeleteResult, which read the
 * package-private context, listView and emptyView fields. setListView and setEmptyView must
 * therefore be called before a delete completes.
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
import com.velrato.edu.bean.ObserverBean;

import java.util.List;

public class ObserverAdapter extends BaseAdapter {

	public List<ObserverBean> observers;
    Context context;
	LinearLayout emptyView;
    private LayoutInflater inflater;
	SwipeListView listView;

	public ObserverAdapter(Context context, List<ObserverBean> observers) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.observers = observers;
	}

	/**
	 * Removes only the first observer whose id matches and does not notify, so the caller must
	 * call notifyDataSetChanged. Breaking right after the removal stops the loop before the
	 * shifted indexes matter. An unknown id leaves the list unchanged.
	 */
	void removeObserver(int id) {
		for (int i = 0; i < this.observers.size(); i ++) {
			if (this.observers.get(i).id == id) {
				this.observers.remove(i);
				break;
			}
		}
	}

	public void setEmptyView(LinearLayout emptyView) {
		this.emptyView = emptyView;
	}

	public void setListView(SwipeListView listView) {
		this.listView = listView;
	}

    public void setObservers(List<ObserverBean> observers) {
		// Replaces the list reference rather than copying into the old one.
		this.observers = observers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
		return this.observers.size();
    }

    @Override
    public Object getItem(int i) {
		return this.observers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ObserverHolder holder;
        if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.listitem_relationship, null);
			holder = new ObserverHolder(this);
			holder.deleteButton = (Button) convertView.findViewById(2131034419);
			holder.name = (TextView) convertView.findViewById(R.id.relationship);
            convertView.setTag(holder);
        } else {
            holder = (ObserverHolder) convertView.getTag();
        }

		final ObserverBean observer = this.observers.get(i);
		holder.name.setText(observer.name);

		// Set on each bind so a recycled row deletes the observer it now shows.
		holder.deleteButton.setOnClickListener(new ObserverDeleteListener(this, observer));

        return convertView;
    }
}
