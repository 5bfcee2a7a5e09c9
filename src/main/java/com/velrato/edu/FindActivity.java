/*
 * Shows the find screen and hands each of its four entry rows to its own click listener, each
 * built with this activity. The activity keeps no other state.
 */
package com.velrato.edu;

import android.os.Bundle;
import android.widget.RelativeLayout;

public class FindActivity extends BaseActivity {
	
	private RelativeLayout firstEntryLayout;
	private RelativeLayout secondEntryLayout;
	private RelativeLayout thirdEntryLayout;
	private RelativeLayout fourthEntryLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_find);
		
		// Each lookup is cast to RelativeLayout, so the layout must declare these ids with that
		// view type or the cast throws.
		firstEntryLayout = (RelativeLayout)findViewById(R.id.layout_find_first);
		firstEntryLayout.setOnClickListener(new FindFriendCircleListener(this));
		
		secondEntryLayout = (RelativeLayout)findViewById(R.id.layout_find_second);
		secondEntryLayout.setOnClickListener(new FindFollowListListener(this));
		
		thirdEntryLayout = (RelativeLayout)findViewById(R.id.layout_find_third);
		thirdEntryLayout.setOnClickListener(new FindObserverListListener(this));
		
		fourthEntryLayout = (RelativeLayout)findViewById(R.id.layout_find_fourth);
		fourthEntryLayout.setOnClickListener(new FindWebViewListener(this));
	}
}
