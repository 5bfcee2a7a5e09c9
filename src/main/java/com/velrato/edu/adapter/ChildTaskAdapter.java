/*
 * Adapter for a child's task list drawn as panels: each task fills a header with a coloured title,
 * a star row, a shortened name, a combined description and a status icon. An empty list yields one
 * footer row whose text names the current child, while a null list yields no rows at all. All rows
 * share one layout and switch between header and footer, so every bind sets both visibilities.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.util.StringUtils;

import java.util.List;

public class ChildTaskAdapter extends BaseAdapter {
	public List<ChildTaskBean> tasks;
	private LayoutInflater inflater;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	public ChildTaskAdapter(Context context, List<ChildTaskBean> tasks) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.tasks = tasks;
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		this.imageLoader = ImageLoader.getInstance();
	}

	/**
	 * Keeps the given list itself rather than copying it; null is allowed and shows no rows.
	 */
	public void setTasks(List<ChildTaskBean> tasks) {
		this.tasks = tasks;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (this.tasks == null) {
			return 0;
		} else if (this.tasks.size() == 0) {
			// a single row that shows the "no task" hint
			return 1;
		} else {
			return this.tasks.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// The hint row has no item, so it reports null here and -1 in getItemId.
		if (this.tasks == null || this.tasks.size() == 0) {
			return null;
		}
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		if (this.tasks == null || this.tasks.size() == 0) {
			return -1;
		}
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PanelHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.classpool_panel, null);
			holder = new PanelHolder(this);
			holder.headerLayout = (LinearLayout) convertView
					.findViewById(R.id.panel_header);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.panel_title);
			holder.bodyLayout = (LinearLayout) convertView
					.findViewById(R.id.panel_body);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.panel_subtitle);
			holder.icon = (ImageView) convertView.findViewById(R.id.panel_icon);
			holder.valueText = (TextView) convertView
					.findViewById(R.id.panel_body_value);
			holder.labelText = (TextView) convertView
					.findViewById(R.id.panel_body_label);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.panel_footer);
			holder.footerText = (TextView) convertView
					.findViewById(R.id.panel_footer_title);
			convertView.setTag(holder);
		} else {
			holder = (PanelHolder) convertView.getTag();
		}

		if (this.tasks != null) {
			if (this.tasks.size() != 0) {
				holder.footerLayout.setVisibility(View.GONE);
				holder.headerLayout.setVisibility(View.VISIBLE);
				ChildTaskBean task = this.tasks.get(position);
				// The stored value carries no hash, so one is prefixed for Color.parseColor; it
				// must be a valid hex colour such as FF8800, or parseColor throws
				// IllegalArgumentException.
				String colorValue = "#" + task.getColorValue();
				holder.titleText.setBackgroundColor(Color.parseColor(colorValue));
				// Clears the stars from the row's previous bind before adding this task's, so
				// recycled rows do not pile up star views.
				holder.bodyLayout.removeAllViewsInLayout();
				holder.bodyLayout.addView(TaskApi.createSmallStars(
						this.context, task.getStar()));
				String subtitle = task.getName();
				// Names longer than 12 characters keep their first 12 plus an ellipsis, so a
				// 15-character name shows as 12 characters and three dots.
				if (subtitle.length() > 12) {
					subtitle = subtitle.substring(0, 12) + "...";
				}
				// Each non-blank part among tag, count and scene is appended with two trailing
				// spaces; a task with only a tag and a scene shows those two separated by two
				// spaces.
				String description = "";
				if (!StringUtils.isBlank(task.getDisplayTag())) {
					description = description + task.getDisplayTag() + "  ";
				}
				if (!StringUtils.isBlank(task.getDisplayCount())) {
					description = description + task.getDisplayCount() + "  ";
				}
				if (!StringUtils.isBlank(task.getDisplayScene())) {
					description = description + task.getDisplayScene() + "  ";
				}

				holder.subtitleText.setText(subtitle);
				holder.valueText.setText(description);

				// Status 2 shows the comment icon, 3 the modify icon, and any other status hides
				// the icon so a recycled row does not keep one.
				if (task.getStatus() == 2) {
					holder.icon.setImageResource(R.drawable.icon_homework_comment);
					holder.icon.setVisibility(View.VISIBLE);
				} else if (task.getStatus() == 3) {
					holder.icon.setImageResource(R.drawable.homework_modify);
					holder.icon.setVisibility(View.VISIBLE);
				} else {
					holder.icon.setVisibility(View.GONE);
				}
			} else {
				holder.headerLayout.setVisibility(View.GONE);
				holder.footerLayout.setVisibility(View.VISIBLE);
				// The hint places whatever HomePageHelper reports as the current child between two
				// string resources.
				String title = this.context
						.getResources().getString(R.string.classpool_no_task1)
						+ HomePageHelper.getCurrentBaby(this.context)
						+ this.context.getResources().getString(
								R.string.classpool_no_task2);
				holder.footerText.setText(title);
			}
		}
		return convertView;
	}
}
