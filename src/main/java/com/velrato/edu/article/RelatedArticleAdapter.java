package com.velrato.edu.article;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.ArticleListBean;
import com.velrato.edu.util.StringUtils;

import java.util.List;

class RelatedArticleAdapter extends BaseItemAdapter<ArticleListBean> {
	final RelatedArticleActivity activity;
	
	RelatedArticleAdapter(RelatedArticleActivity activity, Context context,
			List<ArticleListBean> items, int resId) {
		super(context, items, resId);
		this.activity = activity;
	}

	@Override
	public void bindView(ViewHolder holder, ArticleListBean entity, int position) {
		ImageView icon = (ImageView)holder.findView(R.id.articleListItemIcon);
		TextView titleView = (TextView)holder.findView(R.id.articleListItemTitle);
		TextView introductionView = (TextView)holder.findView(R.id.articleListItemIntroduction);
		ImageView upIconView = (ImageView)holder.findView(R.id.articleListItemUpIcon);
		TextView upCountView = (TextView)holder.findView(R.id.articleListItemUpCount);
		TextView commentCountView = (TextView)holder.findView(R.id.articleListItemCommentCount);
		
		if (!StringUtils.isBlank(entity.getPic())) {
			// 添加占位图
			icon.setImageResource(R.drawable.icon_list_default);
		}
		titleView.setText(entity.getTitle());
		introductionView.setText(entity.getIntroduction());
		
		activity.updateUpCount(entity.getUpCount(), entity.isUp(), upIconView, upCountView);
	}

}
