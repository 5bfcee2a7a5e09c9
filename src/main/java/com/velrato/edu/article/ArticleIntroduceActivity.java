/*
 * Shows one social article by id. onCreate reads the id and share picture URL from the intent,
 * marks the article read and wires the toolbar listeners, then calls loadArticle. Its callback
 * either reveals the content through showArticle or shows the error layout. The loaded bean is
 * kept in article and read by the up, comment and related-menu listeners, while the share listener
 * uses the share picture URL and the title view's text. When ArticleApi's shared introduce flag is
 * set, onResume redraws the page from the copy in CacheStore and clears the flag.
 */
package com.velrato.edu.article;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.ArticleBean;
import com.velrato.edu.bean.CommentAndUpBaseBean;
import com.velrato.edu.customview.RelatedPopupWindow;
import com.velrato.edu.request.ArticleApi;
import com.velrato.edu.request.CacheStore;

import org.apache.commons.lang3.StringEscapeUtils;

public class ArticleIntroduceActivity extends BaseActivity {
	private TextView backButton;
	private ImageButton upButton, commentButton, shareButton, moreButton;
	private WebView webView;
	
	// 入口参数
	int articleId;
	/**
	 * Picture URL from the "Share_Bitmap_Url" extra; ShareClickListener loads it as the share
	 * image and falls back to a bundled icon when it is blank.
	 */
	String shareImageUrl;
	
	// 界面视图
	ScrollView scrollView;
	LinearLayout infoLayout;
	RelativeLayout errorLayout;
	TextView titleView;
	private Button reloadButton;
	RelatedPopupWindow sharePopup;
	
	/**
	 * Null until the first showArticle call; updateUpButton, UpClickListener and
	 * CommentClickListener all dereference it.
	 */
	CommentAndUpBaseBean article;
	/**
	 * Copied from the loaded article and passed by RelatedMenuListener as the "Associate_Tag"
	 * extra.
	 */
	String associateTag;
	
	ImageLoader imageLoader;

	/**
	 * Each call, including retries from the reload button, starts a fresh request whose result
	 * goes to IntroduceLoadCallback.
	 */
	final void loadArticle() {
		ArticleApi.loadSocialArticle(this, articleId, new IntroduceLoadCallback(this));
	}
	
	/**
	 * The bean is stored before updateUpButton runs, because that method reads article.isUp(). A
	 * null title or content leaves what the view already shows.
	 */
	final void showArticle(ArticleBean articleBean) {
		article = articleBean;
		
		if (articleBean.getTitle() != null) {
			titleView.setText(articleBean.getTitle());
		}
		if (articleBean.getContent() != null) {
			// unescapeHtml3 turns entities back into markup, so "&lt;p&gt;" in the content becomes
			// a real paragraph tag. The page fixes the zoom at 1.0 and caps images at the view
			// width.
			String textHtml = "<html xmlns=\"http://www.w3.org/1999/xhtml\"> \n" +
					"<head> \n<meta http-equiv=\"Content-Type\"  content=\"text/html; charset=utf-8\" />" +
					"<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\"/> \n" +
					"<style type=\"text/css\"> \n" +
					"body {background-color:transparent; font-size: 16px; line-height: 25px; color: #292929; }\n" +
					"img{MAX-WIDTH: 100%!important;HEIGHT: auto!important;}" +
					"</style> \n" +
					"</head> \n<body>" +
					StringEscapeUtils.unescapeHtml3(articleBean.getContent()) +
					"</body> \n</html>";
			webView.loadDataWithBaseURL("", textHtml, "text/html", "UTF-8", "");
		}
		associateTag = articleBean.getAssociateTag();
		updateUpButton();
	}
	
	/**
	 * Picks the highlighted drawable when the article is marked up and the plain one otherwise.
	 * UpResultCallback calls it again after every toggle.
	 */
	final void updateUpButton() {
		if (article.isUp()) {
			upButton.setImageResource(R.drawable.btn_up_highlighted);
		}
		else {
			upButton.setImageResource(R.drawable.btn_up);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_article_introduce);
		
		shareImageUrl = getIntent().getStringExtra("Share_Bitmap_Url");
		// Defaults to 0 when the extra is absent; the read mark and the load still run with that
		// id.
		articleId = getIntent().getIntExtra("Article_Id", 0);
		
		// 标注文章已读
		CacheStore.markArticleRead(this, articleId);
		
		backButton = (TextView)findViewById(R.id.introduceBackButton);
		backButton.setOnClickListener(new IntroduceCloseListener(this));
		
		scrollView = (ScrollView)findViewById(R.id.introduceScrollView);
		titleView = (TextView)findViewById(R.id.introduceTitleView);
		webView = (WebView)findViewById(R.id.introduceWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new ArticleWebViewClient(this));
		
		infoLayout = (LinearLayout)findViewById(R.id.introduceInfoLayout);
		upButton = (ImageButton)findViewById(R.id.introduceUpButton);
		upButton.setOnClickListener(new UpClickListener(this));
		commentButton = (ImageButton)findViewById(R.id.introduceCommentButton);
		commentButton.setOnClickListener(new CommentClickListener(this));
		shareButton = (ImageButton)findViewById(R.id.introduceShareButton);
		shareButton.setOnClickListener(new ShareClickListener(this));
		moreButton = (ImageButton)findViewById(R.id.introduceMoreButton);
		moreButton.setOnClickListener(new ShareMenuListener(this));
		
		// 操作面板
	    sharePopup = new RelatedPopupWindow(this, new RelatedMenuListener(this));
		
		errorLayout = (RelativeLayout)findViewById(R.id.introduceErrorLayout);
		reloadButton = (Button)findViewById(R.id.netReloadButton);
		reloadButton.setOnClickListener(new ReloadClickListener(this));
		
		imageLoader = ImageLoader.getInstance();
		
		// 初始化全局状态
		ArticleApi.setArticleIntroduceState(this, false);
		
		// The introduce flag is cleared just before this load, so the onResume that follows
		// onCreate skips the cached path and the page comes from the network.
		loadArticle();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// True only after another screen sets the shared flag; clearing it right after the redraw
		// makes each setting redraw once.
		if (ArticleApi.getArticleIntroduceState(this)) {
			showArticle(CacheStore.getArticleIntroduce(this));
			ArticleApi.setArticleIntroduceState(this, false);
		}
	}

}
