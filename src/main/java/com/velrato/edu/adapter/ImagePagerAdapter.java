package com.velrato.edu.adapter;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ae;
import android.view.View;

import java.util.List;

/**
 * Pager adapter over a fixed list of views; each page object is the view itself, so identity
 * comparison decides ownership.
 */
public class ImagePagerAdapter extends ae {

	private List<View> views;

	public ImagePagerAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void a(View view) {
	}

	@Override
	public void b(View view) {
	}

	@Override
	public int a() {
		return views.size();
	}

	@Override
	public Object a(View view, int position) {
		((ViewPager) view).addView(views.get(position), 0);
		return views.get(position);
	}

	@Override
	public boolean a(View view, Object object) {
		return view == object;
	}

	@Override
	public void a(View view, int position, Object object) {
		((ViewPager) view).removeView(views.get(position));
	}

	@Override
	public void a(Parcelable parcelable, ClassLoader classLoader) {
	}

	@Override
	public Parcelable b() {
		return null;
	}
}
