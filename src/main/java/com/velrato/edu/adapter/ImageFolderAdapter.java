/*
 * Adapter listing image folders by cover, name and image count. Covers come from BitmapCache: a
 * bitmap it returns at once is shown directly, otherwise the default image stays and
 * FolderImageCallback sets the bitmap later by finding the view tagged with the folder's path in
 * listView.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.bean.ImageBean;
import com.velrato.edu.customview.BitmapCache;
import com.velrato.edu.customview.MyImageView;

import java.util.List;

public class ImageFolderAdapter extends BaseAdapter {
	/**
	 * Size requested from BitmapCache for each cover.
	 */
	private Point thumbSize = new Point(96, 96);

	private Context context;

	private List<ImageBean> images;

	ListView listView;

	protected LayoutInflater inflater;

	public ImageFolderAdapter(Context context, List<ImageBean> images,
			ListView listView) {
		super();
		this.context = context;
		this.images = images;
		this.listView = listView;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageFolderHolder holder;
		ImageBean image = images.get(position);
		String path = image.getTopImagePath();
		if (convertView == null) {
			holder = new ImageFolderHolder();
			convertView = this.inflater.inflate(
					R.layout.homework_editor_imagefolder_item, null);
			holder.cover = (MyImageView) convertView
					.findViewById(R.id.homework_imagefolder_cover);
			holder.folderName = (TextView) convertView
					.findViewById(R.id.homework_imagefolder_name);
			holder.imageCount = (TextView) convertView
					.findViewById(R.id.homework_imagefolder_count);
			convertView.setTag(holder);
		} else {
			holder = (ImageFolderHolder) convertView.getTag();
			// A recycled row drops its previous folder's cover before the new one is requested.
			holder.cover.setImageResource(R.drawable.image_default);
		}
		holder.folderName.setText(image.getFolderName());
		holder.imageCount.setText(Integer.toString(image.getImageCounts()));
		// the path tag lets the async callback find this view again
		holder.cover.setTag(path);

		// When this returns null, the default image is shown until FolderImageCallback sets the
		// bitmap.
		Bitmap cover = BitmapCache.getInstance().loadBitmap(context, path,
				thumbSize, new FolderImageCallback(this));
		if (cover != null) {
			holder.cover.setImageBitmap(cover);
		} else {
			holder.cover.setImageResource(R.drawable.image_default);
		}
		return convertView;
	}
}
