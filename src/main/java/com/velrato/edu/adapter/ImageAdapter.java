/*
 * Shows photo thumbnails in a GridView from a list of file paths, requesting 96 by 96 thumbnails
 * from the shared BitmapCache. A thumbnail the cache returns at once is shown straight away.
 * Otherwise the placeholder stays, and ImageLoadCallback later finds the cell by its path tag in
 * the grid and sets the image.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.velrato.edu.R;
import com.velrato.edu.customview.BitmapCache;
import com.velrato.edu.customview.MyImageView;

import java.util.HashMap;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

	protected LayoutInflater inflater;
	private Context context;
	private List<String> paths;
	private Point thumbSize = new Point(96, 96);
	private HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
	GridView gridView;

	public ImageAdapter(Context context, List<String> paths, GridView gridView) {
		this.context = context;
		this.paths = paths;
		this.gridView = gridView;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, final ViewGroup parent) {
		final String path = paths.get(position);
		ImageHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_photo_selector, null);
			holder = new ImageHolder();
			holder.imageView = (MyImageView) convertView.findViewById(R.id.photo_thumb);
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
			// A recycled cell is reset to the placeholder so it does not show the previous path's
			// thumbnail while its own loads.
			holder.imageView.setImageResource(R.drawable.default_avatar_unchoice);
		}
		// Tagging the image view with its path lets ImageLoadCallback find it; once a recycled
		// cell is retagged, a late result for its old path no longer matches it.
		holder.imageView.setTag(path);
		Bitmap preThumb = BitmapCache.getInstance().loadBitmap(context, path, thumbSize, new ImageLoadCallback(this));
		if (preThumb != null) {
			holder.imageView.setImageBitmap(preThumb);
		} else {
			holder.imageView.setImageResource(R.drawable.default_avatar_unchoice);
		}
		return convertView;
	}
}
