/*
 * Turns the loaded rank counts into the rank sentence and star rating on the rank screen. The
 * map's total and rank entries feed the activity's formatPercent for the text and calcScore for
 * the rating.
 */
package com.velrato.edu.test;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.velrato.edu.R;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

import java.util.Map;

class RankLoadCallback implements ResultCallback {
	final TestRankActivity activity;

	RankLoadCallback(TestRankActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object data) {

		Map<String, Integer> rankMap = (Map<String, Integer>) data;

		String babyName = HomePageHelper.getCurrentBaby(activity);
		// With total 200 and rank 50 this is 1 − 50/200 = 0.75, shown as 75.0% in an English
		// locale.
		String percent = activity.formatPercent(rankMap.get("total"),
				rankMap.get("rank"));
		String rank = "您对" + babyName + "的教育已经超过了全国" + percent + "的家长";

		Spannable spannable = new SpannableString(rank);
		AbsoluteSizeSpan size = new AbsoluteSizeSpan(18, true);

		// start and end both hold the percent's first index; the setSpan call adds the length to
		// end, so the span covers exactly the percent text.
		int start = rank.indexOf(percent);
		int end = rank.indexOf(percent);
		// AbsoluteSizeSpan(18, true) sizes the percent at 18 dip.
		spannable.setSpan(size, start, end + percent.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体大小
		// The color span runs from 0 to the full length, so the whole sentence is tinted, not only
		// the percent.
		spannable.setSpan(
				new ForegroundColorSpan(activity.getResources().getColor(
						R.color.base_color)), 0, rank.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置高亮样式

		activity.rankView.setText(spannable);
		// The same counts give 7.5 here: (1 − 0.25) × 10.
		activity.ratingBar.setRating(activity.calcScore(rankMap.get("total"),
				rankMap.get("rank")));
	}

}
