package com.velrato.edu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrato.edu.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class LandingPageActivity extends BaseActivity {

	private static final String logTag = LandingPageActivity.class.getName();
	
	private ViewPager pager;
	private List<View> pageViews;
	
	private LinearLayout indicatorLayout;
	ImageView[] indicatorDots;
	int currentPage;
	/**
	 * Must not exceed the number of children in the indicator layout, or getChildAt returns null
	 * and the setEnabled call throws.
	 */
	private int pageCount = 3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_landing_page);
		
		/**
		 * Indicator dots.
		 * */
		indicatorLayout = (LinearLayout)findViewById(R.id.layout_page_indicator);
		indicatorDots = new ImageView[pageCount];
		for (int i=0; i<pageCount; i++) {
			indicatorDots[i] = (ImageView)indicatorLayout.getChildAt(i);
			indicatorDots[i].setEnabled(true);
			// The tag holds the dot's index, so code that has only the view can tell which page it
			// stands for.
			indicatorDots[i].setTag(i);
		}
		currentPage = 0;
		indicatorDots[currentPage].setEnabled(false);
		
		LayoutInflater inflater = getLayoutInflater();
		pager = (ViewPager)findViewById(R.id.viewpager_banner);
		pageViews = new ArrayList<View>();
		
		View pageOne = inflater.inflate(R.layout.item_landing_page, null);
		((ImageView)pageOne.findViewById(R.id.image_landing)).setBackgroundResource(R.drawable.first);
		pageViews.add(pageOne);
		
		View pageTwo = inflater.inflate(R.layout.item_landing_page, null);
		((ImageView)pageTwo.findViewById(R.id.image_landing)).setBackgroundResource(R.drawable.second);
		pageViews.add(pageTwo);
		
		View pageThree = inflater.inflate(R.layout.item_landing_page, null);
		((ImageView)pageThree.findViewById(R.id.image_landing)).setBackgroundResource(R.drawable.third);
		Button loginButton = (Button)pageThree.findViewById(R.id.btn_enter_app);
		loginButton.setVisibility(View.VISIBLE);
		loginButton.setOnClickListener(new LandingLoginListener(this));
		pageViews.add(pageThree);
		
		pager.setAdapter(new ImagePagerAdapter(pageViews));
		pager.setCurrentItem(0);
		pager.setOnPageChangeListener(new LandingPageChangeListener(this));
	}
	
}
