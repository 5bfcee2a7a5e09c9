/*
 * Binds each related test to a list row: a rounded color background behind the animal image, the
 * test name, and a marker shown only when status is 1. Pictures load through the owning activity's
 * image loader and options, so the activity is kept next to the context passed to the base
 * adapter.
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

class RelatedTestAdapter extends BaseItemAdapter<TestListBean> {
	
	final RelatedTestActivity activity;
	
	RelatedTestAdapter(RelatedTestActivity activity, Context context, List<TestListBean> datas, int resource) {
		super(context, datas, resource);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, TestListBean test, int position) {
	    ImageView animal = (ImageView) holder.findView(R.id.test_list_item_animal);
	    TextView name = (TextView) holder.findView(R.id.test_list_item_name);
	    ImageView statusView = (ImageView) holder.findView(R.id.test_list_item_new);
	    
	    // Fallback for a blank color value; a stored value such as 3498db becomes #3498db.
	    String colorValue = "#58d68d";
	    if (!StringUtils.isBlank(test.getColorValue())) {
	        colorValue = "#" + test.getColorValue();
	    }
	    
	    // The background is set before the picture loads, so the color shows even when there is no
	    // picture.
	    animal.setBackgroundDrawable(RoundedDrawables.createColorDrawable(
	            activity, colorValue));
	    if (!StringUtils.isBlank(test.getAnimalPic())) {
	        activity.imageLoader.displayImage(test.getAnimalPic(),
	                animal, activity.imageOptions);
	    }
	    
	    name.setText(test.getName());
	    
	    // Both branches set visibility, so a recycled row never keeps the previous test's marker
	    // state.
	    if (test.getStatus() == 1) {
	        statusView.setVisibility(View.VISIBLE);
	        
	    } else {
	        statusView.setVisibility(View.GONE);
	    }
		
	}

}
