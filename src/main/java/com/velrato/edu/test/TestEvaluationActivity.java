/*
 * Shows a child's evaluation for one test, taken from EvaluationRepository.getEvaluation. It
 * displays the description and the child's photo, name and serial number, and attaches listeners
 * for description, submit, draft, rank, related articles and related tasks. The intent supplies
 * Associate_Tag, Test_Id, Is_From_Community and Child_Name, and a blank name falls back to
 * HomePageHelper.getCurrentBaby. showPopup opens a share popup anchored at the bottom of the
 * content view.
 */
package com.velrato.edu.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.customview.ActionPopupWindow;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.EvaluationBean;
import com.velrato.edu.util.RoundedBitmapProcessor;
import com.velrato.edu.util.RoundedDrawables;
import com.velrato.edu.util.StringUtils;

public class TestEvaluationActivity extends BaseActivity {
	static final String TAG = TestEvaluationActivity.class.getName();
	EvaluationBean evaluation;
	int testId;
	private ImageView collectIcon;
	private TextView collectCountView;
	private ImageView likeIcon;
	private TextView likeCountView;
	private RelativeLayout submitLayout;
	private RelativeLayout draftLayout;
	private TextView backView;
	private TextView headerView;
	private Button despButton;
	private Button articleButton;
	private Button taskButton;
	private TextView descView;
	private boolean fromCommunity = false;

	private TextView serialNumberView;
	private TextView testTipView;
	private TextView childNameView;
	private ImageView childImageView;

	private String childName;
	ActionPopupWindow popup;
	private DisplayImageOptions imageOptions;
	private ImageLoader imageLoader;

	String associateTag;

	/**
	 * Reads both evaluation and childName, so it must run after they are set; onCreate calls it
	 * only after those assignments.
	 */
	private void initChildInfo() {
		childNameView = (TextView) findViewById(R.id.evaluation_child_name);
		childImageView = (ImageView) findViewById(R.id.evaluation_child_image);
		childNameView.setText(childName);
		imageLoader = ImageLoader.getInstance();
		// The launcher icon is shown while the photo loads and when childPic is empty.
		// RoundedBitmapProcessor serves as the displayer for the loaded image.
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.showStubImage(R.drawable.ic_launcher)
				.showImageForEmptyUri(R.drawable.ic_launcher)
				.displayer(new RoundedBitmapProcessor()).build();
		imageLoader.displayImage(
				evaluation.childPic, childImageView, imageOptions);
		serialNumberView = (TextView) findViewById(R.id.evaluation_child_serial);
		testTipView = (TextView) findViewById(R.id.evaluation_child_test_tip);
		// Example: a name N and serial number 12 produce N是第12名参加此测试的孩子喔～.
		String testTip = childName + "是第"
				+ evaluation.testSerialNumber
				+ "名参加此测试的孩子喔～";
		testTipView.setText(testTip);
		testTipView.setOnClickListener(new EvaluationRankListener(this));
		// Appending an empty string hands the serial number to setText as text, whatever its type.
		serialNumberView.setText(evaluation.testSerialNumber
				+ "");
	}

	/**
	 * Each call replaces popup with a new window. Its listener gets title, url and addChannel for
	 * the share action, and the window appears at the bottom centre of content_view.
	 */
	final void showPopup(String title, String url, boolean addChannel) {
		popup = new ActionPopupWindow(this,
				new ShareOptionListener(this, url, addChannel, title));
		popup.showAtLocation((View) findViewById(R.id.content_view), Gravity.BOTTOM
				| Gravity.CENTER, 0, 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_test_evaluate);
		associateTag = this.getIntent().getStringExtra("Associate_Tag");
		testId = this.getIntent().getIntExtra("Test_Id", 0);
		fromCommunity = this.getIntent().getBooleanExtra(
				"Is_From_Community", false);
		childName = this.getIntent().getStringExtra("Child_Name");
		// A blank or missing Child_Name falls back to the current baby from HomePageHelper.
		if (StringUtils.isBlank(childName)) {
			childName = HomePageHelper.getCurrentBaby(this);
		}
		// Fetched before any view is filled, because the description view and initChildInfo both
		// read it.
		evaluation = EvaluationRepository.getEvaluation(this);
		headerView = (TextView) findViewById(R.id.evaluation_test_header);
		headerView.setBackgroundDrawable(RoundedDrawables
				.createRoundedColorDrawable(this,
						R.color.light_orange));
		backView = (TextView) findViewById(R.id.evaluation_test_back);
		backView.setOnClickListener(new EvaluationBackListener(this));
		despButton = (Button) findViewById(R.id.evaluation_test_desp);
		despButton.setOnClickListener(new EvaluationDespListener(this));
		descView = (TextView) findViewById(R.id.evaluation_content_desp);
		descView.setText(evaluation.description);
		submitLayout = (RelativeLayout) findViewById(R.id.evaluation_action_submit);
		submitLayout.setOnClickListener(new EvaluationSubmitListener(this));
		draftLayout = (RelativeLayout) findViewById(R.id.evaluation_action_collect);
		draftLayout.setOnClickListener(new EvaluationDraftListener(this));
		likeIcon = (ImageView) findViewById(R.id.evaluation_test_like_icon);
		likeCountView = (TextView) findViewById(R.id.evaluation_test_like_count);
		collectIcon = (ImageView) findViewById(R.id.evaluation_collect_icon);
		collectCountView = (TextView) findViewById(R.id.evaluation_collect_count);
		initChildInfo();
		articleButton = (Button) findViewById(R.id.evaluation_related_article);
		articleButton.setOnClickListener(new RelatedArticleOpenListener(this));
		taskButton = (Button) findViewById(R.id.evaluation_related_task);
		taskButton.setOnClickListener(new RelatedTaskOpenListener(this));
	}
}
