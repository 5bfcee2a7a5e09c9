/*
 * Rank screen for the current baby. It fills in the avatar, name and age, starts the rank load
 * that RankLoadCallback turns into a sentence and a rating, and links the evaluation's social
 * article and authority titles to their reading screens. The evaluation comes from
 * EvaluationRepository and is also read by RankChooseTaskListener. calcScore and formatPercent
 * turn the total and rank counts into a 0–10 score and a percent string for the callback.
 */
package com.velrato.edu.test;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.bean.EvaluationBean;
import com.velrato.edu.util.DateFormatter;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.RoundedDrawables;

import java.text.NumberFormat;
import java.util.Date;

public class TestRankActivity extends BaseActivity {

	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	/**
	 * Package-visible for RankChooseTaskListener, which reads its id.
	 */
	EvaluationBean evaluation;

	private TextView titleView;
	private TextView backView;
	private ImageView avatarView;
	private TextView nameView;
	private TextView timeView;

	private Button startButton;
	
	/**
	 * Package-visible so RankLoadCallback can set the rank text and the rating.
	 */
	TextView rankView;
	RatingBar ratingBar;
	private TextView emptyView;
	
	private LinearLayout articleLayout;
	private TextView articleView;
	
	private LinearLayout authorityLayout;
	private TextView authorityView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_test_rank);

		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setBackgroundDrawable(RoundedDrawables
				.createRoundedColorDrawable(this, R.color.title_background));
		backView = (TextView) findViewById(R.id.tv_back);
		backView.setOnClickListener(new RankBackListener(this));

		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		// Round avatar with the default head image as both placeholder and failure image, cached
		// in memory and on disc.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).showStubImage(R.drawable.default_head_bg)
				.showImageOnFail(R.drawable.default_head_bg)
				.displayer(new RoundedBitmapProcessor()).build();

		avatarView = (ImageView) findViewById(R.id.rank_baby_avatar);
		imageLoader.displayImage(HomePageHelper.getCurrentBabyPicture(this), avatarView,
				displayOptions);

		nameView = (TextView) findViewById(R.id.rank_baby_name);
		nameView.setText(HomePageHelper.getCurrentBaby(this));

		timeView = (TextView) findViewById(R.id.rank_baby_time);
		// A birthday of 0 leaves the age text as the layout defines it.
		if (HomePageHelper.getCurrentBabyBirthday(this) != 0) {
			timeView.setText(DateFormatter.formatDuration(new Date(
					HomePageHelper.getCurrentBabyBirthday(this)), new Date()));
		}

		startButton = (Button) findViewById(R.id.rank_start_button);
		startButton.setText("让我们开始"+HomePageHelper.getCurrentBaby(this)+"的提升任务吧");
		startButton.setOnClickListener(new RankChooseTaskListener(this));

		rankView = (TextView) findViewById(R.id.rank_text);
		


		ratingBar = (RatingBar) findViewById(R.id.rank_rating);
		// The rating bar moves in steps of 0.8 stars.
		ratingBar.setStepSize(0.8f);
		
		// rankView and ratingBar, the only views the callback touches, are bound before the load
		// starts.
		EvaluationRepository.loadRank(this,new RankLoadCallback(this));
		
		emptyView = (TextView) findViewById(R.id.test_rank_empty_view);
		
		articleLayout = (LinearLayout) findViewById(R.id.test_rank_article_layout);
		articleView = (TextView) findViewById(R.id.test_rank_article);
		
		authorityLayout = (LinearLayout) findViewById(R.id.test_rank_authority_layout);
		authorityView = (TextView) findViewById(R.id.test_rank_authority);
		
		Intent intent = getIntent();
		int evaluationId = intent.getIntExtra("Test_Id",0);
		// The article and authority blocks below read their titles from this evaluation.
		evaluation = EvaluationRepository.getEvaluation(this);
		 if (evaluation.socialArticle != null && evaluation.socialArticle.title != null) {

			String title = evaluation.socialArticle.title;
			Spannable spannable = new SpannableString(title);
			// ReadArticleSpan opens the article screen on tap, and the color span highlights the
			// whole title.
			spannable.setSpan(new ReadArticleSpan(this), 0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置点击事件
			spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)), 0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置高亮样式
			articleView.setText(spannable);
			articleView.setMovementMethod(LinkMovementMethod.getInstance());
			// These must follow setMovementMethod, which turns focusable and clickable back on;
			// tapping the span still works through the movement method.
			articleView.setFocusable(false);
			articleView.setClickable(false);
			articleView.setLongClickable(false);
		} else {
			articleLayout.setVisibility(View.GONE);
		}
		
		// Same setup as the article block, with ReadAuthoritySpan opening the authority screen.
		if (evaluation.authority != null && evaluation.authority.title != null) {

			String title = evaluation.authority.title;
			Spannable spannable = new SpannableString(title);
			spannable.setSpan(new ReadAuthoritySpan(this), 0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置点击事件
			spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_color)), 0,title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置高亮样式
			authorityView.setText(spannable);
			authorityView.setMovementMethod(LinkMovementMethod.getInstance());
			authorityView.setFocusable(false);
			authorityView.setClickable(false);
			authorityView.setLongClickable(false);
		} else {
			authorityLayout.setVisibility(View.GONE);
		}
		
		// emptyView is hidden only when both the article and authority layouts are gone; otherwise
		// it keeps its layout visibility.
		if (articleLayout.getVisibility() == View.GONE && authorityLayout.getVisibility() == View.GONE) {
			emptyView.setVisibility(View.GONE);
		} 
	}
	/**
	 * 1 minus rank/total, scaled by 10: total 200 and rank 50 give 7.5, and rank equal to total
	 * gives 0. The float division does not throw, so a total of 0 yields infinity or NaN.
	 */
	final float calcScore(int total, int rank) {
		return (1 - (float)rank/total)* 10;
	}
	
	/**
	 * Same ratio as calcScore, shown as a percent with one decimal place. Raising the minimum
	 * fraction digits to 1 also lifts the default maximum of 0, so total 200 and rank 50 give
	 * 75.0% in an English locale; signs and separators follow the default locale.
	 */
	final String formatPercent(int total, int rank) {
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(1);
		return nf.format(1 - (float)rank/total);
	}
	


}
