/*
 * Lists the user's children in a swipe list and sends the user to ModifyBabyInfoActivity when
 * there are none. onCreate builds the adapter on an empty list, then replaces children with the
 * cached list for type 1. It then either passes that list to the adapter or opens the add screen
 * for request code 1. When that request returns result 2, onActivityResult reloads through
 * HomePageHelper.loadChildList. When it returns result 3 and there are still no children, this
 * screen closes.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.fortysevendeg.android.swipelistview.SwipeListView;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.ChildAdapter;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.HomePageHelper;

import java.util.ArrayList;
import java.util.List;

public class BabyListActivity extends BaseActivity {

	private static final String TAG = BabyListActivity.class.getName();
	
	private TextView titleView;
	private Button addButton;
	private TextView emptyView;
	private SwipeListView babyListView;
	
	ChildAdapter babyAdapter;
	/**
	 * Replaced in onCreate by the cached list, so onActivityResult checks the size of the cached
	 * list, not of this first one.
	 */
	List<ChildBean> children = new ArrayList<ChildBean>();
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			if (resultCode == 2) {
				// The refreshed list reaches this activity through BabyListLoadCallback, not here.
				HomePageHelper.loadChildList(this, 1,
						new BabyListLoadCallback(this));
			} else if (resultCode == 3 && children.size() == 0) {
				// Closing here keeps the user from landing on an empty list after the add screen
				// returns 3.
				finish();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baby_list);
		
		titleView = (TextView) findViewById(R.id.baby_list_activity_title_view);
		titleView.setOnClickListener(new BabyListBackListener(this));
		
		addButton = (Button) findViewById(R.id.baby_list_activity_add_button);
		addButton.setOnClickListener(new AddBabyListener(this));
		
		emptyView = (TextView) findViewById(R.id.baby_list_activity_empty_view);
		
		babyListView = (SwipeListView) findViewById(R.id.baby_list_view);
		
		babyAdapter = new ChildAdapter(this, children);
		babyListView.setAdapter(babyAdapter);
		
		int dispwidth = getWindowManager().getDefaultDisplay().getWidth();
		// For a 1080-pixel-wide display the left swipe offset is 810.0.
		babyListView.setOffsetLeft((float) (dispwidth * 0.75));
		babyListView.setSwipeMode(SwipeListView.SWIPE_MODE_LEFT);
		babyListView.setSwipeCloseAllItemsWhenMoveList(true);
		babyAdapter.setListView(babyListView);
		babyListView.setSwipeListViewListener(
				new SwipeEditBabyListener(this));
		
		// 从缓存加载宝宝列表
		children = CacheStore.getChildList(this, 1);
		
		// 已经没有了宝宝，则直接打开添加页面
		if (children.size() == 0) {
			// Opened as an add, with Is_Edit false, and for a result so onActivityResult can
			// react.
			Intent intent = new Intent(this, ModifyBabyInfoActivity.class);
			intent.putExtra("Is_Edit", false);
			// 设置返回标识
			startActivityForResult(intent, 1);
		} else {
			// Needed because children was reassigned above; the adapter still holds the empty list
			// it was built with.
			babyAdapter.setChildren(children);
		}
	}
	
}
