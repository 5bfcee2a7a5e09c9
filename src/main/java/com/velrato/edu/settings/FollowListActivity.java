/*
 * Shows the user's follows in a swipe list. It loads them through UserApi.loadFollowers when
 * created, and again when a screen started for request code 1 returns result 2. Any other result
 * for that request shows the empty layout if follows is still empty. The adapter is handed the
 * empty layout, and the add button and the empty icon each get their own listener holding this
 * activity.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.android.swipelistview.SwipeListView;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.FollowAdapter;
import com.velrato.edu.bean.FollowBean;
import com.velrato.edu.request.UserApi;

import java.util.ArrayList;
import java.util.List;

public class FollowListActivity extends BaseActivity {

	private TextView titleView;
	private Button addButton;

	private SwipeListView followListView;
	
	FollowAdapter followAdapter;
	/**
	 * Passed to the adapter in onCreate; onActivityResult checks its size to decide whether to
	 * show the empty hint.
	 */
	List<FollowBean> follows = new ArrayList<FollowBean>();
	
	// 空列表提示
	LinearLayout emptyLayout;
	private ImageView emptyIconImage;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == 2) {
				// 刷新关注列表数据
				UserApi.loadFollowers(
						this,
						new FollowListRefreshCallback(this));
			} else if (follows.size() == 0) {
				// Every result code other than 2 for this request, including a cancel, reaches
				// this branch.
				emptyLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_follow_list);

		titleView = (TextView) findViewById(R.id.follow_list_title_view);
		// 返回上级页面
		titleView.setOnClickListener(new FollowListBackListener(this));

		addButton = (Button) findViewById(R.id.follow_list_add_button);
		// 添加关注
		addButton.setOnClickListener(new FollowListAddListener(this));

		followListView = (SwipeListView) findViewById(R.id.follow_list_view);

		followAdapter = new FollowAdapter(this, follows);
		followListView.setAdapter(followAdapter);

		int dispwidth = getWindowManager().getDefaultDisplay().getWidth();
		// For a 720-pixel-wide display the left swipe offset is 540.0.
		followListView.setOffsetLeft((float) (dispwidth * 0.75));
		followListView.setSwipeMode(SwipeListView.SWIPE_MODE_LEFT);
		followListView.setSwipeCloseAllItemsWhenMoveList(true);
		followAdapter.setSwipeListView(followListView);

		// 加载关注数据
		UserApi.loadFollowers(this, new FollowListDataCallback(this));
		
		// 空提示
		emptyLayout = (LinearLayout) findViewById(R.id.follow_list_empty_layout);
		followAdapter.setEmptyView(emptyLayout);
		
		// 空提示点击事件
		emptyIconImage = (ImageView) findViewById(R.id.follow_list_empty_icon_image);
		// The empty icon has its own add listener, so the user can add a follow from the empty
		// hint as well as from the add button.
		emptyIconImage.setOnClickListener(new FollowListEmptyAddListener(this));
	}

}
