/*
 * Binds one related-article row. It shows the picture or a placeholder, the title colored by
 * CacheStore read state, the introduction, the up count through the activity's helper and the
 * comment count.
 */
package com.velrato.edu.article;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.ArticleListBean;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.util.StringUtils;

import java.util.List;

class RelatedArticleAdapter extends BaseItemAdapter<ArticleListBean> {

	final RelatedArticleActivity activity;

	RelatedArticleAdapter(RelatedArticleActivity activity,
			Context context, List<ArticleListBean> items, int layoutId) {
		super(context, items, layoutId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, ArticleListBean item, int position) {
		ImageView picView = holder.findView(R.id.articleListItemIcon);
		TextView titleText = holder.findView(R.id.articleListItemTitle);
		TextView introduceText = holder.findView(R.id.articleListItemIntroduction);
		ImageView upIconView = holder.findView(R.id.articleListItemUpIcon);
		TextView upCountText = holder.findView(R.id.articleListItemUpCount);
		TextView commentCountView = holder.findView(R.id.articleListItemCommentCount);

		// 添加占位图
		// A blank picture URL skips loading, so the row keeps the placeholder.
		picView.setImageResource(R.drawable.icon_list_default);
		if (!StringUtils.isBlank(item.getPic())) {
			activity.imageLoader.displayImage(item.getPic(), picView,
					activity.displayOptions);
		}
		titleText.setText(item.getTitle());

		// Read titles take treatment_text_color and unread ones feed_title, which differ from the
		// main list's colors.
		if (CacheStore.isArticleRead(activity, item.getId()))
			titleText.setTextColor(activity.getResources().getColor(
					R.color.treatment_text_color));
		else
			titleText.setTextColor(activity.getResources().getColor(
					R.color.feed_title));

		introduceText.setText(item.getIntroduction());
		// Zero counts and the highlighted state are decided by
		// RelatedArticleActivity.updateUpCount.
		activity.updateUpCount(item.getUpCount(), item.isUp(), upIconView,
				upCountText);
		// Example: 5 comments reads "评论(5)"; none reads "评论".
		if (item.getCommentCount() > 0)
			commentCountView.setText("评论(" + item.getCommentCount() + ")");
		else
			commentCountView.setText("评论");
	}

}
