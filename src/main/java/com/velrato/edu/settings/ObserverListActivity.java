/*
 * Shows ObserverBean entries in a SwipeListView. onCreate gives an ObserverAdapter the observers
 * list and configures left swipes on the list view. It then asks UserApi.loadObservables for data,
 * with ObserverListDataCallback receiving the result, and hands the adapter both the list view and
 * the empty-state layout.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fortysevendeg.android.swipelistview.SwipeListView;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.ObserverAdapter;
import com.velrato.edu.bean.ObserverBean;
import com.velrato.edu.request.UserApi;

import java.util.ArrayList;
import java.util.List;

public class ObserverListActivity extends BaseActivity
{
	private static final String logTag = ObserverListActivity.class.getName();

	private TextView backView;

	List<ObserverBean> observers = new ArrayList<ObserverBean>();

	ObserverAdapter adapter;

	private SwipeListView listView;

	LinearLayout emptyView;

	@Override
	protected void onCreate ( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		setContentView( R.layout.observe_list );

		backView = (TextView) findViewById( 2131034575 );
		backView.setOnClickListener( new ObserverListBackListener( this ) );

		listView = (SwipeListView) findViewById( R.id.mainListView );
		adapter = new ObserverAdapter( this, observers );
		listView.setAdapter( adapter );
		// Swiped rows stop at an offset of three quarters of the screen width, e.g. a 720 px wide
		// screen gives 540 px.
		int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		listView.setOffsetLeft( (float) (screenWidth * 0.75) );
		// Only leftward swipes open a row, and scrolling the list closes any open row.
		listView.setSwipeMode( SwipeListView.SWIPE_MODE_LEFT );
		listView.setSwipeCloseAllItemsWhenMoveList( true );
		adapter.setListView( listView );

		UserApi.loadObservables( this, new ObserverListDataCallback( this ) );
		emptyView = (LinearLayout) findViewById( R.id.notice_empty_layout );
		adapter.setEmptyView( emptyView );
	}
}
