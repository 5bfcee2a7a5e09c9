package com.velrato.edu.article;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class ArticleItemClickListener implements OnItemClickListener {
	final ArticleListActivity activity;
	
	ArticleItemClickListener(ArticleListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

}
