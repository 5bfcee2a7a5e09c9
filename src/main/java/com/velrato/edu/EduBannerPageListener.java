/*
 * Keeps the banner's indicator dots and the delayed message 5000 in step with the selected pager
 * page, using fields shared on the parent callback's activity.
 */
package com.velrato.edu;

import android.support.v4.view.ViewPager;

class EduBannerPageListener implements ViewPager.OnPageChangeListener {
	final GuideEduListCallback parent;

	EduBannerPageListener(GuideEduListCallback parent) {
		this.parent = parent;
	}

	/**
	 * With 3 banners, position 151 selects dot 1; the stored bannerPosition stays raw.
	 */
	public void onPageSelected(int postion) {
		this.parent.activity.bannerPosition = postion;
		this.parent.activity.indicatorDots[this.parent.activity.currentPage]
				.setEnabled(true);
		this.parent.activity.indicatorDots[postion
				% this.parent.activity.bannerViews.size()].setEnabled(false);
		this.parent.activity.currentPage = postion
				% this.parent.activity.bannerViews.size(); // 计算当前位置
		// Removing pending 5000 messages before posting a new one restarts the 4-second delay, so
		// repeated selections leave one pending message rather than several.
		this.parent.activity.selectHandler
				.removeMessages(5000);
		this.parent.activity.selectHandler.sendEmptyMessageDelayed(
				5000,
				4000L);
	}

	public void onPageScrolled(int position, float offset, int offsetPixels) {

	}

	public void onPageScrollStateChanged(int state) {

	}
}
