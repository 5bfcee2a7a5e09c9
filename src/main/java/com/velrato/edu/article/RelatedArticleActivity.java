/*
 * Lists articles that share one associate tag, taken from the "Associate_Tag" extra. The list
 * reloads in every onResume through RelatedLoadCallback, which swaps the list and toggles the
 * list, empty and error layouts. Tapping a row opens the detail screen, and the top-right button
 * goes to the main tab screen. Rows are bound by RelatedArticleAdapter, which reads imageLoader,
 * displayOptions and updateUpCount from here.
 */
package com.velrato.edu.article;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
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

import java.util.ArrayList;
import java.util.List;

public class RelatedArticleActivity extends BaseActivity {
	private static final String TAG = RelatedArticleActivity.class.getName();
	/**
	 * Replaced by each successful load; RelatedItemClickListener indexes it by row position.
	 */
	List<ArticleListBean> relatedArticles = new ArrayList<ArticleListBean>();
	BaseItemAdapter<ArticleListBean> adapter;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	
	private TextView backButton;
	private ImageButton shareButton;
	private ListView listView;
	LinearLayout listLayout;
	RelativeLayout errorLayout;
	private Button reloadButton;
	LinearLayout emptyLayout;
	TextView emptyText;
	
	/**
	 * Null when the extra is absent; it is passed to the request as it is.
	 */
	private String associateTag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_related_article);
		
		associateTag = getIntent().getStringExtra("Associate_Tag");
		
		backButton = (TextView)findViewById(R.id.relatedArticleBackButton);
		backButton.setOnClickListener(new RelatedArticleCloseListener(this));
		shareButton = (ImageButton)findViewById(R.id.relatedArticleShareButton);
		// Despite its name, this button opens MainTabActivity rather than a share action.
		shareButton.setOnClickListener(new RelatedArticleHomeListener(this));
		
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new RoundedBitmapDisplayer(300))
			.build();
		imageLoader = ImageLoader.getInstance();
		
		// The header layout id is reused here as the list container that RelatedLoadCallback shows
		// and hides.
		listLayout = (LinearLayout)findViewById(R.id.articleHeaderLayout);
		listView = (ListView)findViewById(R.id.articleListView);
		adapter = new RelatedArticleAdapter(this, this, relatedArticles, R.layout.activity_article_list_item);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new RelatedItemClickListener(this));
		
		errorLayout = (RelativeLayout)findViewById(R.id.relatedArticleErrorLayout);
		reloadButton = (Button)findViewById(R.id.netReloadButton);
		reloadButton.setOnClickListener(new RelatedReloadListener(this));
		
		emptyLayout = (LinearLayout)findViewById(R.id.relatedArticleEmptyLayout);
		emptyText = (TextView)findViewById(R.id.emptyText);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// onResume always follows onCreate, so this one call covers the first load and also
		// refreshes up counts and read colors after returning from a detail screen.
		loadRelatedArticles();
	}
	
	final void loadRelatedArticles() {
		ArticleApi.loadRelatedArticles(this, associateTag, new RelatedLoadCallback(this));
	}
	
	/**
	 * Example: upCount 2 with up true shows "(2)" in orange with the highlighted icon; a count of
	 * 0 or less shows the plain up label in gray, whatever up is.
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
