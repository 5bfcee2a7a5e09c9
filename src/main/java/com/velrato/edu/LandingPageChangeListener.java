/*
 * Tracks the selected landing page and moves the disabled indicator dot to it. Positions map
 * straight to dots, so indicatorDots needs one entry per page.
 */
package com.velrato.edu;

import android.support.v4.view.ViewPager;

class LandingPageChangeListener implements ViewPager.OnPageChangeListener {

	final LandingPageActivity activity;

	LandingPageChangeListener(LandingPageActivity activity) {
		this.activity = activity;
	}

	public void onPageSelected(int postion) {
		activity.indicatorDots[activity.currentPage].setEnabled(true);
		activity.indicatorDots[postion].setEnabled(false);
		activity.currentPage = postion;
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	public void onPageScrollStateChanged(int state) {

	}
}
