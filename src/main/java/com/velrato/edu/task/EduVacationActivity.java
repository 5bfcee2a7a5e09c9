/*
 * Loads one education vacation record through TaskApi, using the Edu_Vacation_Id extra. Once
 * eduVacation is set, bindContent fills the page with a headline, an HTML body in a WebView, a
 * linked article teaser and one inflated card per vacation. Clicks on the title, the action
 * button, the article, the retry button and each card go to listener objects that hold this
 * activity. initViews must run before any load, because bindContent writes into the views and the
 * image loader it sets up.
 */
package com.velrato.edu.task;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.EduVacationBean;
import com.velrato.edu.bean.VacationBean;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.util.StringUtils;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

@SuppressLint("SetJavaScriptEnabled")
public class EduVacationActivity extends BaseActivity {
	private static final String TAG = EduVacationActivity.class.getName();

	private TextView titleView;
	private Button actionButton;

	ScrollView scrollView;

	private TextView headlineView;
	private WebView contentWeb;

	private RelativeLayout articleLayout;
	private ImageView articlePicView;
	private TextView articleTitleView;
	private TextView articleIntroView;

	private LinearLayout vacationContainer;

	RelativeLayout footerLayout;
	private Button retryButton;

	int vacationId;
	EduVacationBean eduVacation;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	private void initViews() {
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

		titleView = (TextView) findViewById(R.id.edu_vacation_title);
		titleView.setOnClickListener(new EduVacationFinishListener(this));

		actionButton = (Button) findViewById(R.id.edu_vacation_action);
		actionButton.setOnClickListener(new EduVacationShareListener(this));

		scrollView = (ScrollView) findViewById(R.id.edu_vacation_scrollview);

		headlineView = (TextView) findViewById(R.id.edu_vacation_headline);
		contentWeb = (WebView) findViewById(R.id.edu_vacation_content);

		// JavaScript and DOM storage are switched on for the page content, and a plain
		// WebChromeClient is set next to the custom WebViewClient.
		contentWeb.getSettings().setJavaScriptEnabled(true);
		contentWeb.getSettings().setDomStorageEnabled(true);
		contentWeb.setWebChromeClient(new WebChromeClient());
		contentWeb.setWebViewClient(new EduVacationWebViewClient(this));

		articleLayout = (RelativeLayout) findViewById(R.id.edu_vacation_article);
		articleLayout.setOnClickListener(new EduVacationArticleListener(this));
		articlePicView = (ImageView) findViewById(R.id.edu_vacation_article_image);
		articleTitleView = (TextView) findViewById(R.id.edu_vacation_article_title);
		articleIntroView = (TextView) findViewById(R.id.edu_vacation_article_intro);

		vacationContainer = (LinearLayout) findViewById(R.id.edu_vacation_container);

		footerLayout = (RelativeLayout) findViewById(R.id.edu_vacation_footer);
		retryButton = (Button) findViewById(R.id.view_error_btn_retry);
		retryButton.setOnClickListener(new EduVacationRetryListener(this));
	}

	final void loadVacation() {
		TaskApi.loadEduVacation(EduVacationActivity.this, vacationId,
				new VacationLoadCallback(this));
	}

	/**
	 * Requires eduVacation. Its article introduction and each vacation title must be non-null,
	 * since their lengths are read. Vacation cards are added to vacationContainer after whatever
	 * it already holds.
	 */
	final void bindContent() {
		headlineView.setText(eduVacation.getTitle());
		// The body is wrapped in a fixed page: 16 px text on 25 px lines in dark grey, a
		// transparent background, no user zoom, and images capped at the page width. The stored
		// content is unescaped with Commons Lang's unescapeHtml3, so escaped markup such as
		// &lt;p&gt; becomes real tags before it is embedded.
		final String html = "<html xmlns=\"http://www.w3.org/1999/xhtml\"> \n"
				+ "<head> \n"
				+ "<meta http-equiv=\"Content-Type\"  content=\"text/html; charset=utf-8\" /><meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\"/>"
				+ " \n" + "<style type=\"text/css\"> \n"
				+ "body {background-color:transparent; font-size: "
				+ 16
				+ "px; line-height: "
				+ 25
				+ "px; color: #292929; }\n"
				+ "img{MAX-WIDTH: 100%!important;HEIGHT: auto!important;}" + "</style> \n"
				+ "</head> \n" + "<body>"
				+ StringEscapeUtils.unescapeHtml3(eduVacation.getContent())
				+ "</body> \n" + "</html>";
		contentWeb.loadDataWithBaseURL("", html, "text/html", "UTF-8", "");

		imageLoader.displayImage(eduVacation.getEleArticlePic(), articlePicView,
				displayOptions);
		articleTitleView.setText(eduVacation.getEleArticleTitle());
		String intro = eduVacation.getEleArticleIntroduction();
		// An introduction longer than 22 characters is cut to 22 and given "...", so a
		// 30-character intro shows as 25 characters; one of exactly 22 is left as is.
		articleIntroView.setText(intro.length() > 22 ? intro.substring(0, 22)
				+ "..." : intro);

		List<VacationBean> vacations = eduVacation.getVacations();
		int size;
		// A null or empty vacation list adds no cards. size is assigned inside the condition and
		// used as the loop bound.
		if (vacations != null && (size = vacations.size()) > 0) {
			for (int i = 0; i < size; i++) {
				VacationBean bean = vacations.get(i);
				// Inflated with no parent; the card is attached to vacationContainer only at the
				// end of this iteration.
				View view = LayoutInflater.from(this).inflate(
						R.layout.view_vacation_item, null);
				ImageView picView = (ImageView) view
						.findViewById(R.id.view_vacation_item_pic);
				imageLoader.displayImage(bean.getVacationPic(),
						picView, displayOptions);

				TextView titleView = (TextView) view
						.findViewById(R.id.view_vacation_item_title);
				String vacationTitle = bean.getVacationTitle();
				// Titles follow the same rule with a 20-character limit.
				titleView.setText(vacationTitle.length() > 20 ? vacationTitle.substring(0, 20) + "..." : vacationTitle);

				LinearLayout tagsLayout = (LinearLayout) view
						.findViewById(R.id.view_vacation_item_tags);
				String tags = bean.getVacationTag();
				// Tags are split on commas into white 12 sp chips with 4 dp side padding and a 6
				// dp gap after each. Java's split drops trailing empty pieces, so "a,b," yields
				// two chips. A tag string that StringUtils.isBlank reports as blank adds none.
				if (!StringUtils.isBlank(tags)) {
					String[] tagList = tags.split(",");
					for (int j = 0; j < tagList.length; j++) {
						TextView textView = new TextView(this);
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
						params.setMargins(0, 0, DensityUtils.dpToPixels(6, this), 0);
						textView.setLayoutParams(params);
						textView.setBackgroundResource(R.drawable.shape_vacation_tag);
						textView.setPadding(DensityUtils.dpToPixels(4, this), 0,
								DensityUtils.dpToPixels(4, this), 0);
						textView.setTextColor(getResources().getColor(R.color.white));
						textView.setTextSize(12);
						textView.setText(tagList[j]);
						tagsLayout.addView(textView);
					}
				}

				TextView priceView = (TextView) view
						.findViewById(R.id.view_vacation_item_price);
				priceView.setText(bean.getVacationPrice());

				TextView priceDescView = (TextView) view
						.findViewById(R.id.view_vacation_item_price_desc);
				priceDescView.setText(bean.getVacationPriceTag());

				// Each card gets its own listener bound to its VacationBean.
				view.setOnClickListener(new VacationLinkClickListener(this, bean));

				vacationContainer.addView(view);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edu_vacation);
		initViews();
		vacationId = getIntent().getIntExtra("Edu_Vacation_Id", 0);
		// An id of 0, which is also what a missing extra gives, skips loading entirely and leaves
		// the views empty.
		if (vacationId != 0) {
			loadVacation();
		}
	}
}
