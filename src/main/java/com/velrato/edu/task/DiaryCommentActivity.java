/*
 * Shows the comment list and the up list for one item, which arrives as a serialized
 * CommentAndUpBaseBean, and lets the user add a comment through a bottom input panel. The
 * Is_From_Friend extra sets the request type sent to CommentApi (1 or 2) and chooses which cached
 * data updateCachedCounts refreshes. onCreate reads the bean before it builds any views. loadData
 * then resets the comment cursor and requests both lists with callback objects. Only one of the
 * input panel and the action panel is visible at a time; showInput and hideInputIfShown swap them.
 */
package com.velrato.edu.task;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrato.edu.R;
import com.velrato.edu.adapter.CommentUpAdapter;
import com.velrato.edu.bean.CommentAndUpBaseBean;
import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.bean.UpBean;
import com.velrato.edu.customview.InputResizeLayout;
import com.velrato.edu.request.ArticleApi;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.CommentApi;
import com.velrato.edu.request.FriendFreshPrefs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DiaryCommentActivity extends com.velrato.edu.BaseActivity {
	private static final String TAG = DiaryCommentActivity.class.getName();

	public static String isFromFriendKey = "Is_From_Friend";
	public static String commentAndUpKey = "Comment_And_Up";

	private boolean isFromFriend;

	private TextView backView;

	private LinearLayout actionPanel;
	private RelativeLayout upLayout;
	private RelativeLayout commentLayout;

	ImageView upIcon;
	TextView upCountView;

	private LinearLayout inputPanel;
	EditText commentInput;
	private Button sendButton;

	private InputResizeLayout resizeLayout;

	PullToRefreshListView commentList;
	CommentUpAdapter commentAdapter;

	private RelativeLayout upTab;
	private RelativeLayout commentTab;
	ImageView commentTabIndicator;
	TextView upTabLabel;
	ImageView upTabIndicator;
	TextView commentTabLabel;

	CommentAndUpBaseBean commentAndUpBean;

	List<UpBean> ups = new ArrayList<UpBean>();
	int currentTab = 1;
	int commentPage = 1;
	List<CommentBean> comments = new ArrayList<CommentBean>();

	Handler handler = new DiaryCommentHandler(this);

	boolean hasMore = true;
	/**
	 * Read by DiaryCommentItemClickListener: a comment tap is handled only while this is true.
	 */
	boolean network = true;
	int requestType = 1;

	private void initInputViews() {
		inputPanel = (LinearLayout) findViewById(R.id.diary_comment_input_panel);
		commentInput = (EditText) findViewById(R.id.diary_comment_input);
		sendButton = (Button) findViewById(R.id.diary_comment_send);
		sendButton.setOnClickListener(new DiaryCommentSendClickListener(this));

		actionPanel = (LinearLayout) findViewById(R.id.diary_comment_actions);

		upLayout = (RelativeLayout) findViewById(R.id.diary_comment_action_up);
		upLayout.setOnClickListener(new UpClickListener(this));

		commentLayout = (RelativeLayout) findViewById(R.id.diary_comment_action_comment);
		commentLayout.setOnClickListener(new DiaryCommentMenuClickListener(this));
		upIcon = (ImageView) findViewById(R.id.diary_comment_up_image);
		upCountView = (TextView) findViewById(R.id.diary_comment_up_count);
		// Needs commentAndUpBean already set, which is why onCreate reads the intent extra before
		// calling this method.
		updateUpView(commentAndUpBean.upCount, commentAndUpBean.up, upIcon,
				upCountView);
	}

	/**
	 * A positive count is shown as "(n)". When isUp is true it gets the selected icon and light
	 * blue text; otherwise it gets the normal icon and the default text colour. With a count of
	 * zero or below, the label string replaces the number and the normal icon is used even if isUp
	 * is true. For example, count 3 with isUp gives "(3)" in light blue, while count 0 with isUp
	 * gives the plain label.
	 */
	final void updateUpView(int count, boolean isUp, ImageView upIcon,
			TextView countView) {
		if (count > 0) {
			countView.setText("(" + count + ")");
			if (isUp) {
				upIcon.setImageResource(R.drawable.community_up_select);
				countView.setTextColor(getResources().getColor(
						R.color.color_light_blue));
			} else {
				upIcon.setImageResource(R.drawable.community_up_normal);
				countView.setTextColor(getResources().getColor(R.color.text));
			}
		} else {
			upIcon.setImageResource(R.drawable.community_up_normal);
			countView.setText(R.string.community_action_up);
			countView.setTextColor(getResources().getColor(R.color.text));
		}
	}

	/**
	 * Writes the updated counts into the matching cached item and marks the matching cached lists as
	 * stale so they reload next time they are shown.
	 */
	final void updateCachedCounts(Map<String, Object> map) {
		// Friend items are updated by id in the community cache and set the friend fresh flag.
		// Other items update the article introduction cache and set both article state flags.
		if (isFromFriend) {
			CacheStore.updateCommunityItem(DiaryCommentActivity.this,
					commentAndUpBean.id, map);
			FriendFreshPrefs.setFriendFreshState(
					DiaryCommentActivity.this, true);
		} else {
			CacheStore.updateArticleIntroduce(DiaryCommentActivity.this,
					map);
			ArticleApi.setArticleIntroduceState(DiaryCommentActivity.this, true);
			ArticleApi.setArticleListState(DiaryCommentActivity.this, true);
		}
	}

	private void initBottomBar() {
		upTab = (RelativeLayout) findViewById(R.id.diary_comment_prev);
		upTab.setOnClickListener(new UpTabClickListener(this));

		commentTabIndicator = (ImageView) findViewById(R.id.diary_comment_share_image);
		upTabLabel = (TextView) findViewById(R.id.diary_comment_shared_count);

		commentTab = (RelativeLayout) findViewById(R.id.diary_comment_share);
		commentTab.setOnClickListener(new CommentTabClickListener(this));

		upTabIndicator = (ImageView) findViewById(R.id.diary_comment_collect_image);
		commentTabLabel = (TextView) findViewById(R.id.diary_comment_collect_count);
	}

	private void initViews() {
		initListView();
	}

	private void initListView() {
		commentList = (PullToRefreshListView) findViewById(R.id.diary_comment_list);
		// Mode.BOTH lets the list be pulled from the top and from the bottom, and both pulls reach
		// DiaryCommentRefreshListener.
		commentList.setMode(Mode.BOTH);
		commentAdapter = new CommentUpAdapter(this);
		commentList.setAdapter(commentAdapter);

		((ListView) commentList.getRefreshableView())
				.setOnTouchListener(new TouchToggleListener(this));

		commentList
				.setOnItemClickListener(new DiaryCommentItemClickListener(this));

		commentList
				.setOnRefreshListener(new DiaryCommentRefreshListener(this));

	}

	private void loadData() {
		// Resets the stored comment last id to 0 before the initial comment request.
		CommentApi.setCommentLastId(this, 0);
		CommentApi.loadCommentList(this, commentAndUpBean.id, false,
				requestType, new DiaryCommentInitCommentsCallback(this));
		CommentApi.loadUpList(this, commentAndUpBean.id, false, requestType,
				new DiaryCommentInitUpCallback(this));
	}

	/**
	 * Returns true only when it actually closed the input panel, hiding the soft keyboard and
	 * bringing the action panel back. onBackPressed relies on this, so a back press first closes
	 * the input and only a later one finishes the activity.
	 */
	final boolean hideInputIfShown() {
		boolean result;
		if (inputPanel.getVisibility() == View.VISIBLE) {
			InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(getWindow().getDecorView()
					.getWindowToken(), 0);
			inputPanel.setVisibility(View.GONE);
			actionPanel.setVisibility(View.VISIBLE);
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	final void showInput() {
		inputPanel.setVisibility(View.VISIBLE);
		actionPanel.setVisibility(View.GONE);
		// Focus moves to the input before the keyboard is requested, so the keyboard is attached
		// to commentInput.
		commentInput.requestFocus();
		InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(commentInput, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * Stores the id of the last comment in the list, or 0 for an empty list. With comment ids 10,
	 * 7 and 4 loaded, 4 is stored.
	 */
	final void updateCommentLastId() {
		if (comments.size() > 0) {
			CommentApi.setCommentLastId(this,
					comments.get(comments.size() - 1).getId());
		} else {
			CommentApi.setCommentLastId(this, 0);
		}
	}

	/**
	 * Same rule for the up list: the last up's id, or 0 when the list is empty.
	 */
	final void updateUpLastId() {
		if (ups.size() > 0) {
			CommentApi.setUpLastId(this, ups.get(ups.size() - 1).getId());
		} else {
			CommentApi.setUpLastId(this, 0);
		}
	}

	@Override
	public void onBackPressed() {
		if (!hideInputIfShown()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_comment);
		// Keeps the soft keyboard hidden when the window opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		commentAndUpBean = (CommentAndUpBaseBean) getIntent()
				.getSerializableExtra(commentAndUpKey);

		// A missing extra counts as coming from a friend and gives request type 1; a caller that
		// passes false gets type 2.
		isFromFriend = getIntent().getBooleanExtra(isFromFriendKey, true);
		if (isFromFriend) {
			requestType = 1;
		} else {
			requestType = 2;
		}

		backView = (TextView) findViewById(R.id.view_top_bar_back);
		backView.setOnClickListener(new DiaryCommentBackClickListener(this));

		initInputViews();

		resizeLayout = (InputResizeLayout) findViewById(R.id.diary_comment_resize);
		resizeLayout.setOnResizeListener(new DiaryCommentResizeListener(this));

		initBottomBar();

		initViews();

		loadData();
	}
}
