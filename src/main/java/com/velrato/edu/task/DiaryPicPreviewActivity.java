/*
 * Shows one diary picture in a zoomable TouchImageView, loaded with Universal Image Loader from
 * the Diary_Pic_Preview_Url extra. The screen size is read before loading starts, so
 * fitBitmapToScreen can scale a bitmap against it.
 */
package com.velrato.edu.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.customview.TouchImageView;
import com.velrato.edu.util.MathUtil;

public class DiaryPicPreviewActivity extends BaseActivity {

	private static final String TAG = DiaryPicPreviewActivity.class.getName();

	TouchImageView imageView;

	private DisplayImageOptions displayOptions;
    private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	int screenWidth;
	private int screenHeight;

	// Computes the width at which the bitmap fits the screen.
	final int fitBitmapToScreen(Bitmap decodeSampledBitmap) {
		int bitmapWidth = decodeSampledBitmap.getWidth();
		int bitmapHeight = decodeSampledBitmap.getHeight();
		int result = bitmapWidth;
		// Ratios come from MathUtil.divide with scale 2. A bitmap wider than the screen but not
		// taller gets the screen width. If it is also taller, the larger of the two ratios wins:
		// 2000x6000 on a 1000x2000 screen gives ratios 2 and 3, so the width becomes 2000/3, about
		// 666. 2000x4000 gives equal ratios and so the screen width.
		if (bitmapWidth > screenWidth) {
			if (bitmapHeight <= screenHeight) {
				result = screenWidth;
			} else {
				float widthDivide = (float) MathUtil.divide(bitmapWidth, screenWidth, 2);
				float heightDivide = (float) MathUtil.divide(bitmapHeight, screenHeight,
						2);
				if (heightDivide > widthDivide) {
					result = (int) MathUtil
							.divide(bitmapWidth, heightDivide, 2);
				} else {
					result = screenWidth;
				}
			}
		} else if (bitmapHeight != screenHeight) {
			if (bitmapHeight > screenHeight) {
				result = (int) MathUtil.divide(bitmapWidth,
						(float) MathUtil.divide(bitmapHeight, screenHeight, 2), 2);
			} else {
				float widthDivide = (float) MathUtil.divide(screenWidth, bitmapWidth, 2);
				float heightDivide = (float) MathUtil.divide(screenHeight, bitmapHeight,
						2);
				if (heightDivide < widthDivide) {
					result = (int) (bitmapWidth * heightDivide);
				} else {
					result = screenWidth;
				}
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diary_pic_preview);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		final String url = getIntent().getStringExtra("Diary_Pic_Preview_Url");
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

		imageView = (TouchImageView) findViewById(R.id.home_diary_pic_preview);
		imageView.setMaxZoom(10);
		imageView.setOnClickListener(new DiaryPicFinishListener(this));

		imageLoader.displayImage(url, imageView,
				displayOptions, new DiaryPicLoadListener(this));
	}
}
