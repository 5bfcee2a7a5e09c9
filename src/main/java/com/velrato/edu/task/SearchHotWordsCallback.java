/*
 * Fills hotGrid from the loaded hot-word list, three equal columns to a row. Each cell is a
 * centred TextView with a fixed height and its own SearchHotWordClickListener. When the list is
 * empty, headerHistory is hidden instead.
 */
package com.velrato.edu.task;

import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.util.MathUtil;

import java.util.List;

class SearchHotWordsCallback implements ResultCallback {

	final SearchTaskActivity activity;
	SearchHotWordsCallback(SearchTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		activity.wordList = (List<String>) result;
		int count = activity.wordList.size();
		// 重绘热门搜索GridLayout
		if (count > 0) {
			for (int i = 0; i < count; i++) {
				// 设置Item子控件
				TextView itemView = new TextView(activity);
				// 设置动态布局属性
				int columnWidth = (activity.getWindowManager().getDefaultDisplay()
						.getWidth() - DensityUtils.dpToPixels(34,
						activity)) / 3;
				GridLayout.LayoutParams params = new GridLayout.LayoutParams();
				int rightMargin = 0;
				// Cells with i % 3 equal to 0 or 1 get a 7dp right gap. The third cell of a row
				// gets none, so it ends at the row edge.
				if (i % 3 != 2) {
					rightMargin = DensityUtils.dpToPixels(7, activity);
				}
				// The number of rows is count / 3 rounded up. With 5 words there are ceil(1.67) =
				// 2 rows. Cells 3 and 4 are on row 1, the last row, and cells 0 to 2 get the 6dp
				// bottom gap.
				double rowCount = MathUtil.divide(count, 3.0);
				int row = (int) Math.ceil(rowCount);
				int bottomMargin = 0;
				// The bottom gap is skipped on the last row; a partial last row, as with 7 words,
				// counts as a row.
				if ((i / 3) != (row - 1)) {
					bottomMargin = DensityUtils.dpToPixels(6, activity);
				}
				params.setMargins(0, 0, rightMargin, bottomMargin);
				itemView.setLayoutParams(params);
				// 设置对于像素密度适应的尺寸
				itemView.setWidth(columnWidth);
				itemView.setHeight(DensityUtils.dpToPixels(35, activity));
				// 设置居中和背景
				itemView.setText(activity.wordList.get(i));
				itemView.setGravity(Gravity.CENTER);
				itemView.setBackgroundDrawable(activity.getResources().getDrawable(
						R.drawable.shape_hot_word));

				// 添加监听器
				String text = activity.wordList.get(i);
				itemView.setOnClickListener(new SearchHotWordClickListener(this, text));

				activity.hotGrid.addView(itemView);
			}
		} else {
			activity.headerHistory.setVisibility(View.GONE);
		}
	}

}
