/*
 * Shows a list of strings, one per listitem_tips row, with each row's TextView cached in a
 * StringHolder so recycled rows are only rebound, not looked up again.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrato.edu.R;

import java.util.List;

public class StringAdapter extends BaseAdapter {

	public List<String> items;
    private Context context;
    private LayoutInflater inflater;

    public StringAdapter(Context context, List<String> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
		this.items = items;
    }

    public void setItems(List<String> items) {
		// Replaces the list reference and refreshes, so later changes to the old list are no
		// longer shown.
		this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        StringHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_tips, null);
            holder = new StringHolder(this);
			holder.textView = (TextView) convertView.findViewById(R.id.tip);
            convertView.setTag(holder);
        } else {
            holder = (StringHolder) convertView.getTag();
        }

		// Every bind resets the text, so a recycled row never keeps a previous string.
		holder.textView.setText(items.get(i));
        return convertView;
    }
}
