/*
 * Binds EvaluationTaskBean items to square grid tiles. Each tile gets a rounded background in the
 * task's color, a picture faded in over 300 ms, the name, a star row built by TaskApi and a status
 * icon. Tile size comes from setItemSize and is applied on every bind, so it must be set before
 * the grid first draws; its default of 0 gives 0 by 0 tiles. setTasks swaps in a new list and
 * refreshes the grid.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.R;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.bean.EvaluationTaskBean;
import com.velrato.edu.util.RoundedDrawables;

import java.util.List;

public class EvaluationAdapter extends BaseAdapter {

	public List<EvaluationTaskBean> evaluationTasks;
    private Context context;
    private LayoutInflater inflater;
    private DisplayImageOptions options;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
    /**
     * Edge length in pixels applied to both the container and the gray-scale overlay; 0 until
     * setItemSize is called.
     */
    private int itemSize;

    public EvaluationAdapter(Context context, List<EvaluationTaskBean> evaluationTasks) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
		this.evaluationTasks = evaluationTasks;
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
        this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    public void setItemSize(int itemSize) {
        this.itemSize = itemSize;
    }

    public void setTasks(List<EvaluationTaskBean> evaluationTasks) {
		// Replaces the list reference, unlike ChildAdapter.setChildren, which copies into its old
		// list.
		this.evaluationTasks = evaluationTasks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return evaluationTasks.size();
    }

    @Override
    public Object getItem(int i) {
        return evaluationTasks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        EvaluationHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_evaluation, null);
            holder = new EvaluationHolder(this);
            holder.grayScaleOverlay = (TextView) convertView.findViewById(R.id.background_gray_scale);
            holder.container = (RelativeLayout) convertView.findViewById(2131034302);
            holder.picture = (ImageView) convertView.findViewById(2131034303);
            holder.nameText = (TextView) convertView.findViewById(2131034304);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.complete);
            holder.starsLayout = (LinearLayout) convertView.findViewById(R.id.stars);
            convertView.setTag(holder);
        } else {
            holder = (EvaluationHolder) convertView.getTag();
        }

		EvaluationTaskBean task = evaluationTasks.get(i);
  		// A hash is prefixed here, so colorValue is expected without one, for example FF8800
  		// becomes #FF8800.
  		holder.container.setBackgroundDrawable(RoundedDrawables.createPartialRoundedDrawable(context, "#" + task.colorValue));
        imageLoader.displayImage(task.animalPic, holder.picture, options);
		holder.nameText.setText(task.name);
		// Clearing first matters because tiles are recycled: without it a reused tile would pile
		// up the stars of every task it has shown.
		holder.starsLayout.removeAllViewsInLayout();
		holder.starsLayout.addView(TaskApi.createLargeStars(context, task.star));
		// Status 1 shows complete, 2 time_out and 3 time_up; any other value hides the icon with
		// GONE.
		if (task.status == 1) {
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource(R.drawable.complete);
		} else if (task.status == 2) {
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource(R.drawable.time_out);
		} else if (task.status == 3) {
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.statusIcon.setImageResource(R.drawable.time_up);
		} else {
			holder.statusIcon.setVisibility(View.GONE);
		}
		// Container and overlay get the same square size so the two views match; with itemSize 120
		// both become 120 by 120 pixels.
		holder.container.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
		holder.grayScaleOverlay.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
        return convertView;
    }
}
