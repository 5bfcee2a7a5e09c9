/*
 * Lists articles with a search bar. onCreate styles the search box, builds the adapter over
 * articles and loads the full list. Results arrive in ArticleListLoadCallback, which swaps the
 * list and toggles the header, empty and error layouts. A search chosen in the search screen comes
 * back through onActivityResult and reloads the list with that word. A shared list flag in
 * ArticleApi, set after an up toggle, tells onResume to reload instead of just redrawing.
 */
package com.velrato.edu.article;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.bean.ArticleListBean;
import com.velrato.edu.request.ArticleApi;
import com.velrato.edu.util.DrawableSelectors;
import com.velrato.edu.util.RoundedDrawables;

import java.util.ArrayList;
import java.util.List;

public class ArticleListActivity extends BaseActivity {
	private static final String TAG = ArticleListActivity.class.getName();
	/**
	 * Replaced by each successful load, not appended to. The item click listener indexes it by row
	 * position.
	 */
	List<ArticleListBean> articles = new ArrayList<ArticleListBean>();
	BaseItemAdapter<ArticleListBean> adapter;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	
	private TextView backButton;
	private ListView listView;
	LinearLayout searchLayout, headerLayout;
	RelativeLayout errorLayout;
	LinearLayout emptyLayout;
	TextView searchText, emptyText;
	private Button reloadButton;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1 is the one SearchClickListener starts the search screen with. Only result
		// code 2 carries a "Search_Word" to reload with.
		if (requestCode == 1) {
			if (resultCode == 2) {
				// false keeps a failed search from hiding the list behind the error layout.
				loadArticles(data.getStringExtra("Search_Word"), false);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_list);
		
		backButton = (TextView)findViewById(R.id.articleBackButton);
		backButton.setOnClickListener(new ListCloseListener(this));
		
	    searchLayout = (LinearLayout)findViewById(R.id.articleSearchLayout);
	    GradientDrawable normalDrawable = RoundedDrawables.createStrokedRoundedDrawable(
	    		this, R.color.white, 4f, 1f, R.color.line_blue);
	    GradientDrawable selectedDrawable = RoundedDrawables.createStrokedRoundedDrawable(
	    		this, R.color.line_light_blue, 4f, 1f, R.color.line_blue);
	    Drawable roundedButtonDrawable = DrawableSelectors.createButtonSelector(
	    		this, normalDrawable, selectedDrawable, selectedDrawable, normalDrawable);
		searchLayout.setBackgroundDrawable(roundedButtonDrawable);
		searchLayout.setOnClickListener(new SearchClickListener(this));
		searchText = (TextView)findViewById(R.id.articleSearchText);
		
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new RoundedBitmapDisplayer(300))
			.build();
		imageLoader = ImageLoader.getInstance();
		
		headerLayout = (LinearLayout)findViewById(R.id.articleHeaderLayout);
		listView = (ListView)findViewById(R.id.articleListView);
		adapter = new ArticleListAdapter(this, this, articles, R.layout.activity_article_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ArticleItemClickListener(this));
		
		errorLayout = (RelativeLayout)findViewById(R.id.articleLoadingLayout);
		reloadButton = (Button)findViewById(R.id.netReloadButton);
		reloadButton.setOnClickListener(new ArticleRefreshClickListener(this));
		
		emptyLayout = (LinearLayout)findViewById(R.id.articleEmptyLayout);
		emptyText = (TextView)findViewById(R.id.emptyText);
		
		// The first load passes null for all articles and true to show the error layout on
		// failure.
		loadArticles(null, true);
		
		// 初始化全局状态
		ArticleApi.setArticleListState(this, false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Set by UpResultCallback after an up toggle; it is cleared before reloading, so one
		// toggle causes one reload.
		if (ArticleApi.getArticleListState(this)) {
			ArticleApi.setArticleListState(this, false);
			loadArticles(null, true);
		}
		else {
			// Without a reload the rows are still rebound, so titles pick up read marks added by
			// the detail screen, which marks its article read in CacheStore.
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * A null or blank title loads without a search word. showErrorView decides whether a failed
	 * load swaps in the error layout.
	 */
	final void loadArticles(String title, boolean showErrorView) {
		ArticleApi.searchArticles(this, title, new ArticleListLoadCallback(this, title, showErrorView));
	}
	
	/**
	 * Example: upCount 3 with up true shows "(3)" in orange with the highlighted icon; upCount 3
	 * with up false shows "(3)" in gray. Any count of zero or less shows the plain up label in
	 * gray, whatever up is.
	 */
	final void updateUpCount(int upCount, boolean up, ImageView upIconView, TextView upCountView) {
		if (upCount > 0) {
			upCountView.setText("(" + upCount + ")");
			if (up) {
				upIconView.setImageResource(R.drawable.text_btn_u_1);
				upCountView.setTextColor(getResources().getColor(R.color.orange));
			}
			else {
				upIconView.setImageResource(R.drawable.text_btn_u_2);
				upCountView.setTextColor(getResources().getColor(R.color.font_gray));
			}
		}
		else {
			upIconView.setImageResource(R.drawable.text_btn_u_2);
			upCountView.setText(R.string.up);
			upCountView.setTextColor(getResources().getColor(R.color.font_gray));
		}
	}
	
}
