/*
 * Binds TestSecondBean items to square grid tiles with no picture. The name view itself carries
 * the rounded color background and the square size, a rotated label shows
 * getCurrentBabySchoolageStr text, and a badge appears only for status 1. itemSize must be set
 * through setItemSize before the grid draws, since its default of 0 makes 0 by 0 tiles.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.bean.TestSecondBean;
import com.velrato.edu.customview.RotateTextView;
import com.velrato.edu.util.RoundedDrawables;

import java.util.List;

public class TestSecondAdapter extends BaseAdapter {

	public List<TestSecondBean> tests;
    private Context context;
    private LayoutInflater inflater;
    private int itemSize;

    public TestSecondAdapter(Context context, List<TestSecondBean> tests) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
		this.tests = tests;
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setTests(List<TestSecondBean> tests) {
		// Replaces the list reference rather than copying into the old one.
		this.tests = tests;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tests.size();
    }

    @Override
    public Object getItem(int i) {
        return tests.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TestSecondHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_test_second, null);
			holder = new TestSecondHolder(this);
            holder.name = (TextView) convertView.findViewById(2131034863);
			holder.rotateText = (RotateTextView) convertView.findViewById(R.id.rotate_text);
			holder.badge = (ImageView) convertView.findViewById(R.id.badge);
            convertView.setTag(holder);
        } else {
            holder = (TestSecondHolder) convertView.getTag();
        }

		TestSecondBean test = tests.get(i);
  		holder.name.setBackgroundDrawable(RoundedDrawables.createPartialRoundedDrawable(context, "#" + test.colorValue));
		holder.name.setText(test.name);
		holder.rotateText.setText(HomePageHelper.getCurrentBabySchoolageStr(context));
		// The name view takes the layout params directly, so with itemSize 140 the text tile is
		// 140 by 140 pixels.
		holder.name.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
		// Any status other than 1, such as 0 or 2, hides the badge with GONE, which also frees its
		// space.
		if (test.status == 1) {
			holder.badge.setVisibility(View.VISIBLE);
		} else {
			holder.badge.setVisibility(View.GONE);
		}

        return convertView;
    }
}
