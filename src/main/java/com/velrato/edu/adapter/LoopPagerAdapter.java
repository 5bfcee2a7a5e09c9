/*
 * Pager adapter that pages endlessly over a fixed list of views by mapping each position to that
 * position modulo the list size; the list must not be empty.
 */
package com.velrato.edu.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

public class LoopPagerAdapter extends PagerAdapter {
	private static final String TAG = LoopPagerAdapter.class.getName();
	private List<View> views;

	public LoopPagerAdapter(List<View> views) {
		super();
		this.views = views;
	}

	// practically endless paging; positions wrap around the view list
	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		// addView throws if the view is already attached, as when a short list serves two
		// neighbouring positions with one view; the exception is ignored and the view is still
		// returned.
		try {
			((ViewPager) container).addView(views.get(position % views.size()),
					0);
		} catch (Exception e) {

		}
		return views.get(position % views.size());
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		// With three views or fewer, views are never removed, so a view shared by several
		// positions stays attached.
		if (views.size() > 3) {
			((ViewPager) container).removeView(views.get(position % views.size()));
		}
	}
}
