/*
 * Second-level test grid. It titles the screen with the first-level name, sizes each item to half
 * of the width left after 42 dp, clears the second-level cache and loads the tests for the given
 * first-level id. onResume then refills the list from any cached tests. The same tests list is
 * read by SecondItemClickListener for position lookups.
 */
package com.velrato.edu.test;

import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.TestSecondAdapter;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.TestSecondBean;
import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TestSecondActivity extends BaseActivity {

	private static final String logTag = TestSecondActivity.class.getName();
	
	private TextView backView;
	private TextView titleView;

	private GridView gridView;

	TestSecondAdapter adapter;

	/**
	 * Shared with the adapter and SecondItemClickListener; onResume refills it in place, while
	 * SecondTestLoadCallback replaces it.
	 */
	List<TestSecondBean> tests = new ArrayList<TestSecondBean>();

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, which the platform requires for window features.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.activity_test_second);

		backView = (TextView) findViewById(R.id.test_second_back);
		backView.setOnClickListener(new SecondBackListener(this));
		
		titleView = (TextView) findViewById(R.id.test_second_title);
		String firstName = getIntent().getStringExtra(
				"Test_First_Name");
		// A blank or missing name keeps the layout's title.
		if (!StringUtils.isBlank(firstName)) {
			titleView.setText(firstName);
		}
		gridView = (GridView) findViewById(R.id.test_second_grid_view);
		adapter = new TestSecondAdapter(this, tests);
		gridView.setAdapter(adapter);

		// If 42 dp is 126 px on a 1080 px screen, each item is (1080 − 126) / 2 = 477 px.
		int itemWidth = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils
				.dpToPixels(42, this)) / 2;
		adapter.setItemSize(itemWidth);

		gridView.setOnItemClickListener(new SecondItemClickListener(this));

		// Cleared before the load and before the onResume that follows onCreate, which would
		// otherwise take any list left in this cache.
		CacheStore.clearTestSecondCache(TestSecondActivity.this);
		
		// A missing Test_First_Id extra sends 0.
		EvaluationRepository.loadSecondTests(this,
				getIntent().getIntExtra("Test_First_Id", 0),
				new SecondTestLoadCallback(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		List<TestSecondBean> testsFromCache = CacheStore.getTestSecondList(this);
		// Copies into the existing list instead of replacing it; an empty cache leaves the current
		// tests as they are.
		if (testsFromCache.size() > 0) {
			Log.i(logTag, "GetFromCache");
			tests.clear();
			tests.addAll(testsFromCache);
			adapter.setTests(tests);
		}
	}

}
