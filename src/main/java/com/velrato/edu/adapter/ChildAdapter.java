/*
 * Shows a list of ChildBean rows in a swipe list, each with a shortened name, a rounded avatar
 * loaded through the shared Universal Image Loader instance, and a delete button. Tapping delete
 * goes through ChildDeleteListener, which asks for confirmation. ChildDeleteConfirm then calls
 * ProfileOptions.deleteChild, and ChildDeleteResult drops the child from CacheStore, reloads this
 * adapter through setChildren and closes swiped-open rows. Those helpers read the package-private
 * context and listView fields directly, so setListView must be called before any delete can
 * finish.
 */
package com.velrato.edu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.fortysevendeg.android.swipelistview.SwipeListView;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.StringUtils;

import java.util.List;

public class ChildAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    public List<ChildBean> children;
    private DisplayImageOptions options;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	/**
	 * Set through setListView; ChildDeleteResult reads it to close swiped-open rows after a
	 * delete.
	 */
	SwipeListView listView;

    public ChildAdapter(Context context, List<ChildBean> children) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.children = children;
        this.imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // Avatars are cached in memory and on disc, show bg_default while loading and on failure,
        // and are drawn through RoundedBitmapProcessor.
        this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888).showStubImage(R.drawable.bg_default).showImageOnFail(R.drawable.bg_default).displayer(new RoundedBitmapProcessor()).build();
    }

	public void setListView(SwipeListView listView) {
		this.listView = listView;
	}

    /**
     * Copies into the existing list rather than replacing it, so the public children field keeps
     * the same list object; only a null list is adopted outright.
     */
    public void setChildren(List<ChildBean> children) {
		if (this.children == null) {
			this.children = children;
		} else {
			this.children.clear();
			this.children.addAll(children);
		}

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return children.size();
    }

    @Override
    public Object getItem(int i) {
        return children.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids shift when earlier rows are removed.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_child, null);
            // Inflating once and keeping the looked-up views in a tagged ChildHolder lets recycled
            // rows skip findViewById.
            holder = new ChildHolder(this);
            holder.deleteButton = (Button) convertView.findViewById(2131034280);
            holder.picture = (ImageView) convertView.findViewById(2131034266);
            holder.name = (TextView) convertView.findViewById(2131034270);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

		final ChildBean child = children.get(i);

		String childName = child.childName;
		// Names over 20 characters keep their first 20 and gain an ellipsis, so a 25-character
		// name shows as 23 characters.
		if (childName.length() > 20) {
			childName = childName.substring(0, 20) + "...";
		}
		holder.name.setText(childName);

        if (!StringUtils.isBlank(child.picture)) {
			holder.picture.setVisibility(View.VISIBLE);
            imageLoader.displayImage(child.picture, holder.picture, options);
        } else {
			// INVISIBLE rather than GONE keeps the avatar's space in the layout when there is no
			// picture URL.
			holder.picture.setVisibility(View.INVISIBLE);
        }

		// A new listener is set on every bind so a recycled row deletes the child it now shows,
		// not the one it was first built for.
		holder.deleteButton.setOnClickListener(new ChildDeleteListener(this, child));
        return convertView;
    }
}
