package com.velrato.edu.customview;

import com.velrato.edu.wheel.OnEndFlingListener;
import com.velrato.edu.wheel.TosGallery;

/**
 * When the year or month wheel comes to rest, refills the date picker's day wheel, since the
 * month's length may have changed.
 */
class DateWheelScrollListener implements OnEndFlingListener {

	final SelectDateDialog picker;

	DateWheelScrollListener(SelectDateDialog picker) {
		this.picker = picker;
	}

	@Override
	public void onEndFling(TosGallery v) {
		// The day wheel is ignored, since moving it never changes the month's length.
		if (v == picker.yearWheel || v == picker.monthWheel) {
			picker.updateDays();
		}
	}
}
