/*
 * Adapter for one list that shows either comments or ups, chosen by mode: 1 selects the comment
 * list, 2 the up list, and any other value gives an empty list. Both lists are kept at the same
 * time, so switching with setMode redraws the other list without reloading it. Each row holds both
 * a comment layout and an up layout, and the bind method for the current mode shows one and hides
 * the other.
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
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrato.edu.R;
import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.bean.UpBean;
import com.velrato.edu.util.DateWrapper;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentUpAdapter extends BaseAdapter {
	/**
	 * Starts in comment mode.
	 */
	private int mode = 1;
	public List<CommentBean> comments = new ArrayList<CommentBean>();
	public List<UpBean> ups = new ArrayList<UpBean>();
	private LayoutInflater inflater;
	private Context context;
	private DisplayImageOptions options;
	private ImageLoader imageLoader;

	public CommentUpAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		this.imageLoader = ImageLoader.getInstance();
	}

	public void setMode(int mode) {
		this.mode = mode;
		notifyDataSetChanged();
	}

	/**
	 * Fills the list for the given mode without refreshing, so the caller must notify later; null
	 * data leaves that list as it was, and a mode other than 1 or 2 does nothing. The cast is
	 * unchecked, so the data must be a list of that mode's bean type.
	 */
	public void setData(int mode, Object data) {
		if (mode == 1) {
			if (data != null) {
				comments.clear();
				comments.addAll((List<CommentBean>) data);
			}
		} else if (mode == 2) {
			if (data != null) {
				ups.clear();
				ups.addAll((List<UpBean>) data);
			}
		}
	}

	/**
	 * Same as setData but always refreshes, even when data is null or the mode matches no list.
	 */
	public void setDataAndNotify(int mode, Object data) {
		if (mode == 1) {
			if (data != null) {
				comments.clear();
				comments.addAll((List<CommentBean>) data);
			}
		} else if (mode == 2) {
			if (data != null) {
				ups.clear();
				ups.addAll((List<UpBean>) data);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mode == 1) {
			return comments.size();
		} else if (mode == 2) {
			return ups.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (mode == 1) {
			return comments.get(position);
		} else if (mode == 2) {
			return ups.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentUpHolder holder;
		// Only the two sub-layouts are cached; the views inside them are looked up again on every
		// bind.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.classpool_extralist_item,
					null);
			holder = new CommentUpHolder();
			holder.commentLayout = (LinearLayout) convertView
					.findViewById(R.id.classpool_extralist_comment);
			holder.upLayout = (LinearLayout) convertView
					.findViewById(R.id.classpool_extralist_up);
			convertView.setTag(holder);
		} else {
			holder = (CommentUpHolder) convertView.getTag();
		}

		if (mode == 1) {
			bindCommentView(holder, position);
		} else if (mode == 2) {
			bindUpView(holder, position);
		}
		return convertView;
	}

	private void bindCommentView(CommentUpHolder holder, int position) {
		holder.upLayout.setVisibility(View.GONE);
		holder.commentLayout.setVisibility(View.VISIBLE);
		CommentBean comment = comments.get(position);
		ImageView avatar = (ImageView) holder.commentLayout
				.findViewById(R.id.classpool_comment_item_avatar);
		TextView name = (TextView) holder.commentLayout
				.findViewById(R.id.classpool_comment_item_name);
		TextView date = (TextView) holder.commentLayout
				.findViewById(R.id.classpool_comment_item_date);
		TextView commentText = (TextView) holder.commentLayout
				.findViewById(R.id.classpool_comment_item_comment);
		// A blank picture URL sets the default avatar, so a recycled row never keeps another
		// user's image.
		if (!StringUtils.isBlank(comment.getUser().getPicUrl())) {
			this.imageLoader.displayImage(comment.getUser().getPicUrl(), avatar,
					this.options);
		} else {
			avatar.setImageResource(R.drawable.homework_avatar_default);
		}

		// Falls back to the user's name when the nickname is blank.
		String nickName = !StringUtils.isBlank(comment.getUser().getNickName()) ? comment
				.getUser().getNickName() : comment.getUser().getName();
		name.setText(nickName);
		DateWrapper commentDate = new DateWrapper(comment.getCreateDate());
		String createDate = commentDate.formatDateTime();
		// Keeps the text after the first hyphen of the formatted date; with no hyphen indexOf
		// returns -1 and the whole text is kept.
		date.setText(createDate.substring(createDate.indexOf("-") + 1));
		commentText.setText(comment.getContent());
	}

	private void bindUpView(CommentUpHolder holder, int position) {
		holder.commentLayout.setVisibility(View.GONE);
		holder.upLayout.setVisibility(View.VISIBLE);
		UpBean up = ups.get(position);
		ImageView avatar = (ImageView) holder.upLayout
				.findViewById(R.id.classpool_up_item_avatar);
		TextView name = (TextView) holder.upLayout
				.findViewById(R.id.classpool_up_item_name);
		// Ups follow the same avatar and name rules as comments.
		if (!StringUtils.isBlank(up.getUser().getPicUrl())) {
			this.imageLoader.displayImage(up.getUser().getPicUrl(), avatar, this.options);
		} else {
			avatar.setImageResource(R.drawable.homework_avatar_default);
		}
		String nickName = !StringUtils.isBlank(up.getUser().getNickName()) ? up
				.getUser().getNickName() : up.getUser().getName();
		name.setText(nickName);
	}
}
