/*
 * Binds one article row for the list screen. It shows the picture or a placeholder, the title
 * colored by read state from CacheStore, the introduction, the up count through
 * ArticleListActivity.updateUpCount and the comment count.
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

class ArticleListAdapter extends BaseItemAdapter<ArticleListBean> {
	final ArticleListActivity activity;
	
	ArticleListAdapter(ArticleListActivity activity, Context context,
			List<ArticleListBean> list, int resId) {
		super(context, list, resId);
		this.activity = activity;
	}

	@Override
	public void convert(ViewHolder holder, ArticleListBean obj, int position) {
		ImageView icon = holder.findView(R.id.articleListItemIcon);
		TextView titleView = holder.findView(R.id.articleListItemTitle);
		TextView introductionView = holder.findView(R.id.articleListItemIntroduction);
		ImageView upIconView = holder.findView(R.id.articleListItemUpIcon);
		TextView upCountView = holder.findView(R.id.articleListItemUpCount);
		TextView commentCountView = holder.findView(R.id.articleListItemCommentCount);
		
		// 添加占位图
		icon.setImageResource(R.drawable.icon_list_default);
		// The placeholder is set on every bind, so it shows until the loader delivers the picture
		// and stays when the URL is blank.
		if (!StringUtils.isBlank(obj.getPic())) {
			activity.imageLoader.displayImage(obj.getPic(), icon, activity.displayOptions);
		}
		titleView.setText(obj.getTitle());
		// 标注已读文章
		if (CacheStore.isArticleRead(activity, obj.getId())) {
			// Read state is checked from CacheStore on each bind, so notifyDataSetChanged in
			// onResume is enough to regray titles opened since the last bind.
			titleView.setTextColor(activity.getResources().getColor(R.color.font_gray));
		}
		else {
			titleView.setTextColor(activity.getResources().getColor(R.color.font_dark_blue));
		}
		introductionView.setText(obj.getIntroduction());
		
		// The up state is drawn by the activity's helper, which handles the zero-count label and
		// the highlight.
		activity.updateUpCount(obj.getUpCount(), obj.isUp(), upIconView, upCountView);
		
		// Example: a comment count of 4 reads "评论(4)"; 0 shows the bare "评论".
		if (obj.getCommentCount() > 0) {
			commentCountView.setText("评论(" + obj.getCommentCount() + ")");
		}
		else {
			commentCountView.setText("评论");
		}
	}

}
