/*
 * Shows one article fetched by the "Ele_Article_Id" extra. onCreate wires the views in initViews,
 * then loads through ArticleApi.loadArticleDetail when the id is nonzero. EleArticleLoadCallback
 * stores the bean in eleArticle and calls showEleArticle, or shows the empty layout on failure.
 * The share and retry listeners read eleArticle and eleArticleId back from this activity.
 */
package com.velrato.edu.article;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.EleArticleBean;
import com.velrato.edu.request.ArticleApi;
import com.velrato.edu.util.StringUtils;

import org.apache.commons.lang3.StringEscapeUtils;

public class EleArticleActivity extends BaseActivity {
	private static final String TAG = EleArticleActivity.class.getName();
	/**
	 * Stays 0 when the extra is absent, and then no load is made.
	 */
	int eleArticleId;
	/**
	 * Null until a load succeeds; EleArticleShareListener returns early while it is null.
	 */
	EleArticleBean eleArticle;
	private DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	
	private TextView backButton;
	private Button shareButton;
	ScrollView scrollView;
	private TextView titleView;
	private WebView webView;
	private Button reloadButton;
	
	RelativeLayout emptyLayout;
	
	/**
	 * Builds the image options and wires every view and listener. It must run before any load,
	 * since the load callback touches scrollView and emptyLayout.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		// Images are cached in memory and on disk, decoded as ARGB_8888 and drawn with rounded
		// corners of radius 300.
		displayOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true).cacheOnDisc(true).bitmapConfig(Bitmap.Config.ARGB_8888)
			.displayer(new RoundedBitmapDisplayer(300))
			.build();
		imageLoader = ImageLoader.getInstance();
		
		backButton = (TextView)findViewById(R.id.eleArticleBackButton);
		backButton.setOnClickListener(new EleArticleCloseListener(this));
		shareButton = (Button)findViewById(R.id.eleArticleShareButton);
		shareButton.setOnClickListener(new EleArticleShareListener(this));
		
		scrollView = (ScrollView)findViewById(R.id.eleArticleScrollView);
		titleView = (TextView)findViewById(R.id.eleArticleTitleView);
		webView = (WebView)findViewById(R.id.eleArticleWebView);
		// JavaScript and DOM storage are turned on for the HTML page built in showEleArticle.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new EleArticleWebViewClient(this));
		
		emptyLayout = (RelativeLayout)findViewById(R.id.emptyLayout);
		reloadButton = (Button)findViewById(R.id.netReloadButton);
		reloadButton.setOnClickListener(new EleArticleRetryClickListener(this));
	}
	
	/**
	 * The retry button calls this too; each call sends a new request to EleArticleLoadCallback.
	 */
	final void loadEleArticle() {
		ArticleApi.loadArticleDetail(this, eleArticleId, new EleArticleLoadCallback(this));
	}
	
	/**
	 * Needs eleArticle to be set. A blank title or body skips that part, so whitespace-only text
	 * leaves the view unchanged.
	 */
	final void showEleArticle() {
		if (!StringUtils.isBlank(eleArticle.getTitle())) {
			titleView.setText(eleArticle.getTitle());
		}
		if (!StringUtils.isBlank(eleArticle.getContent())) {
			// unescapeHtml3 turns entities back into markup before the page is wrapped with a
			// fixed 1.0 zoom and images capped at the view width.
			String textHtml = "<html xmlns=\"http://www.w3.org/1999/xhtml\"> \n" +
					"<head> \n<meta http-equiv=\"Content-Type\"  content=\"text/html; charset=utf-8\" />" +
					"<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\"/> \n" +
					"<style type=\"text/css\"> \n" +
					"body {background-color:transparent; font-size: 16px; line-height: 25px; color: #292929; }\n" +
					"img{MAX-WIDTH: 100%!important;HEIGHT: auto!important;}" +
					"</style> \n" +
					"</head> \n<body>" +
					StringEscapeUtils.unescapeHtml3(eleArticle.getContent()) +
					"</body> \n</html>";
			webView.loadDataWithBaseURL("", textHtml, "text/html", "UTF-8", "");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ele_article);
		
		// Views are wired before the id is read, so the load callback finds them ready.
		initViews();
		eleArticleId = getIntent().getIntExtra("Ele_Article_Id", 0);
		if (eleArticleId != 0) {
			loadEleArticle();
		}
	}
	
}
