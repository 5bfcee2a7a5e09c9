/*
 * Supplies the rows of a SelectDateDialog wheel, turning each OptionItem into a centered TextView
 * that shows its text in its own color. Rows are recycled, so a reused view only receives new text
 * and a new color.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.wheel.WheelLayoutParams;

import java.util.ArrayList;

public class OptionAdapter extends BaseAdapter {
	
	final SelectDateDialog outer ;

    /**
     * The list passed to setItems is kept as is, not copied. While it is null, getCount reports
     * zero rows.
     */
    ArrayList<OptionItem> items = null ;

    int itemWidth = LayoutParams.MATCH_PARENT ;
    int itemHeight = 50;
    Context context = null;

	public OptionAdapter(SelectDateDialog dialog, Context ctx) {
		this.outer = dialog ;
        context = ctx;
        // Converts the 50 dp row height to pixels once, so rows keep the same physical height on
        // every screen density.
        itemHeight = (int) DensityUtils.dpToPx(ctx, itemHeight);
    }

    public void setItems(ArrayList<OptionItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        TextView text = null;

        if (convertView == null) {
            view = new TextView(context);
            view.setLayoutParams(new WheelLayoutParams(itemWidth, itemHeight));
            text = (TextView) view;
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            text.setTextColor(Color.BLACK);
        }

        // A recycled view skips the setup above and is cast here, so convertView must be a
        // TextView made by this adapter.
        if (text == null) {
            text = (TextView) view;
        }

        OptionItem item = items.get(position);
        text.setText(item.text);
        text.setTextColor(item.color);

        return view;
    }
}
