/*
 * Supplies the rows of the EditInfoDialog wheel, turning each PickerItem into a centered TextView
 * with its text and color. The dialog passes its own items list, so row positions match the
 * indexes its fling listener reads back.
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

class PickerAdapter extends BaseAdapter {

	final EditInfoDialog outer ;
	/**
	 * Null until setItems is called, and getCount reports zero rows until then.
	 */
	ArrayList<PickerItem> items = null ;

    int itemWidth = LayoutParams.MATCH_PARENT ;
    int itemHeight = 50;
    Context context = null;

	public PickerAdapter(EditInfoDialog editInfoDialog, Context ctx) {
		this.outer = editInfoDialog ;
        context = ctx;
        // 50 dp becomes pixels here, so row height stays the same physical size across densities.
        itemHeight = (int) DensityUtils.dpToPx(ctx, itemHeight);
    }

    public void setItems(ArrayList<PickerItem> items) {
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

        // Only new views get layout params, centering, 20 dp text and a default color. Recycled
        // views keep these settings and just receive new text below.
        if (convertView == null) {
            view = new TextView(context);
            view.setLayoutParams(new WheelLayoutParams(itemWidth, itemHeight));
            text = (TextView) view;
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            text.setTextColor(Color.BLACK);
        }

        if (text == null) {
            text = (TextView) view;
        }

        PickerItem item = items.get(position);
        text.setText(item.text);
        text.setTextColor(item.color);

        return view;
    }
}
