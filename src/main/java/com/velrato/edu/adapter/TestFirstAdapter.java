/*
 * Binds TestFirstBean items to square grid tiles. Each tile gets a rounded background in the
 * test's color, an animal picture faded in over 300 ms through the shared Universal Image Loader,
 * the test name, and a rotated label holding HomePageHelper's getCurrentBabySchoolageStr text.
 * Tile size comes from setItemSize and is applied to the container on every bind; it stays 0 until
 * set, which gives 0 by 0 tiles.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.R;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.bean.TestFirstBean;
import com.velrato.edu.customview.RotateTextView;
import com.velrato.edu.util.RoundedDrawables;

import java.util.List;

public class TestFirstAdapter extends BaseAdapter {

	public List<TestFirstBean> tests;
    private Context context;
    private LayoutInflater inflater;
    private DisplayImageOptions options;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    /**
     * Tile edge length in pixels, applied only to the container.
     */
    private int itemSize;

    public TestFirstAdapter(Context context, List<TestFirstBean> tests) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
		this.tests = tests;
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
        this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setTests(List<TestFirstBean> tests) {
		// Replaces the list reference and refreshes the grid.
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
        TestFirstHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_test_first, null);
			holder = new TestFirstHolder(this);
            // Container, picture and name are found by raw resource ids; the rotated label is
            // found by its named id.
            holder.container = (RelativeLayout) convertView.findViewById(2131034837);
            holder.picture = (ImageView) convertView.findViewById(2131034838);
            holder.name = (TextView) convertView.findViewById(2131034839);
			holder.rotateText = (RotateTextView) convertView.findViewById(R.id.rotate_text);
            convertView.setTag(holder);
        } else {
            holder = (TestFirstHolder) convertView.getTag();
        }

		TestFirstBean test = tests.get(i);
  		// A hash is prefixed to colorValue to build the color string, so FF8800 becomes #FF8800.
  		holder.container.setBackgroundDrawable(RoundedDrawables.createPartialRoundedDrawable(context, "#" + test.colorValue));
        imageLoader.displayImage(test.animalPic, holder.picture, options);
		holder.name.setText(test.name);
		// The same label text is fetched on every bind, so every tile shows the current value.
		holder.rotateText.setText(HomePageHelper.getCurrentBabySchoolageStr(context));
		// Only the container is resized; with itemSize 150 it becomes 150 by 150 pixels.
		holder.container.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
        return convertView;
    }
}
