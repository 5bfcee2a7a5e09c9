/*
 * Binds each test to a list row: a rounded colour background, an optional animal picture loaded
 * into the same view, the name, and a mark that shows only for tests with status 1. The activity
 * supplies the image loader and its display options.
 */
package com.velrato.edu.test;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.TestListBean;
import com.velrato.edu.util.RoundedDrawables;
import com.velrato.edu.util.StringUtils;

import java.util.List;

class TestListAdapter extends BaseItemAdapter<TestListBean> {
    TestListAdapter(TestActivity activity, Context context, List<TestListBean> items, int viewLayoutId) {
        super(context, items, viewLayoutId);
        this.activity = activity;
    }

    @Override
    public void convert(ViewHolder holder, TestListBean item, int idx) {
        ImageView backgroundView = (ImageView) holder.findView(R.id.background);
        TextView textView = (TextView) holder.findView(R.id.text_view);
        ImageView statusView = (ImageView) holder.findView(R.id.status);
        
        String color;
        // A blank colour falls back to a fixed default; other values arrive without the hash, so
        // "ff0000" becomes "#ff0000".
        if (StringUtils.isBlank(item.getColorValue())) {
            color = "#58d68d";
        } else {
            color = "#" + item.getColorValue();
        }
        
        backgroundView.setBackgroundDrawable(RoundedDrawables.createColorDrawable(activity, color));
        if (!StringUtils.isBlank(item.getAnimalPic())) {
            activity.imageLoader.displayImage(item.getAnimalPic(), backgroundView, activity.imageOptions);
        }
        
        textView.setText(item.getName());
        // Status 1 marks a test already done, the same value TestItemClickListener checks.
        if (item.getStatus() == 1) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    final TestActivity activity;
}
