/*
 * Builds GuideActivity's looping banner from the fetched vacation list. Each item with a non-blank
 * picture becomes an inflated view; its image loads through imageLoader, and tapping it opens that
 * item. One indicator dot is then made per banner and the first is marked current. Finally a
 * LoopPagerAdapter and an EduBannerPageListener are installed before the pager jumps to a middle
 * index.
 */
package com.velrato.edu;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrato.edu.adapter.LoopPagerAdapter;
import com.velrato.edu.bean.EduvacationListBean;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.StringUtils;

import java.util.List;

class GuideEduListCallback implements ResultCallback {
	final GuideActivity activity;

	GuideEduListCallback(GuideActivity activity) {
		this.activity = activity;
	}

	public void onResult(Object result) {
		// The unchecked cast expects a List of EduvacationListBean. A null or empty list leaves
		// bannerViews and the dots unchanged.
		this.activity.eduvacationList = (List<EduvacationListBean>) result;
		if (this.activity.eduvacationList != null
				&& this.activity.eduvacationList.size() > 0) {

			View view = null;
			LayoutInflater layoutInflater = this.activity
					.getLayoutInflater();
			for (int i = 0; i < this.activity.eduvacationList.size(); i++) {
				EduvacationListBean bean = this.activity.eduvacationList.get(i);
				if (!StringUtils.isBlank(bean.getPic())) {
					view = layoutInflater
							.inflate(2130903043, null);
					ImageView img = (ImageView) view
							.findViewById(R.id.banner_img);
					this.activity.imageLoader.displayImage(bean.getPic(), img,
							this.activity.imageOptions);
					img.setOnClickListener(new EduVacationClickListener(this, bean));
					this.activity.bannerViews.add(view);
				}
			}
			// If every picture is blank there is no banner to show.
			if (this.activity.bannerViews.size() == 0) {
				return;
			}
			// The dot array is sized from bannerViews rather than the source list. This keeps dot
			// i matched to banner view i even when items with blank pictures were skipped.
			this.activity.indicatorDots = new ImageView[this.activity.bannerViews
					.size()];
			for (int i = 0; i < this.activity.bannerViews.size(); i++) {
				ImageView img = new ImageView(this.activity);
				img.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
				img.setClickable(true);
				img.setPadding(10, 10, 10, 10);
				img.setImageResource(2130837600);
				img.setEnabled(true);
				this.activity.indicatorLayout.addView(img);
				this.activity.indicatorDots[i] = img;
			}

			this.activity.currentPage = 0;
			this.activity.indicatorDots[this.activity.currentPage]
					.setEnabled(false);

			this.activity.bannerPager.setAdapter(new LoopPagerAdapter(
					this.activity.bannerViews));
			// The listener is set before the pager jumps to item size*50. With 3 banners that is
			// item 150, and 150 % 3 = 0 agrees with the first dot marked current above.
			this.activity.bannerPager
					.setOnPageChangeListener(new EduBannerPageListener(this));

			// start in the middle so the banner can be swiped both ways
			this.activity.bannerPager.setCurrentItem(this.activity.bannerViews
					.size() * 50);
		}
	}
}
