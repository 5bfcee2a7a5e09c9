/*
 * Shows a swipeable set of task pictures whose addresses arrive as a string list in the
 * Task_Pic_Preview extra. One ImageView per address is created and loaded through the ImageLoader,
 * and the views are handed to ImagePagerAdapter in list order.
 */
package com.velrato.edu.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.ImagePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskPicPreviewActivity extends BaseActivity {

    private static final String logTag = TaskPicPreviewActivity.class.getName();

    private List<View> picViews;

    private ViewPager picPager;

    private DisplayImageOptions imageOptions;

    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_task_pic_preview);

        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showStubImage(R.drawable.bg_tool2)
                .showImageOnFail(R.drawable.bg_tool2).displayer(new FadeInBitmapDisplayer(300)).build();
        imageLoader = ImageLoader.getInstance();

        picPager = (ViewPager) findViewById(R.id.pic_preview_pager);

        // Required: the list is dereferenced without a check, so a launch without it fails; an
        // empty list gives a pager with no pages.
        ArrayList<String> picPaths = getIntent().getStringArrayListExtra("Task_Pic_Preview");

        picViews = new ArrayList<View>();

        for (int i = 0; i < picPaths.size(); i++) {
            ImageView imageView = new ImageView(this);
            // Lets the view adjust its bounds to keep each image's aspect ratio.
            imageView.setAdjustViewBounds(true);
            // Loading runs in the background, showing bg_tool2 until the image arrives and also
            // when loading fails.
            imageLoader.displayImage(picPaths.get(i), imageView, imageOptions);
            picViews.add(imageView);
        }

        picPager.setAdapter(new ImagePagerAdapter(picViews));

    }
}
