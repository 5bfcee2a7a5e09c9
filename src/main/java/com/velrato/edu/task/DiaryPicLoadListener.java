/*
 * Receives image-load events for the diary picture preview and acts only on a successful load with
 * a bitmap, rescaling the activity's image view to fit the screen width. Start, failure and cancel
 * events are ignored.
 */
package com.velrato.edu.task;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.velrato.edu.util.MathUtil;

class DiaryPicLoadListener implements ImageLoadingListener {
    final DiaryPicPreviewActivity activity;

    DiaryPicLoadListener(DiaryPicPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // fitBitmapToScreen gives the width the bitmap now takes; only when it differs from
            // screenWidth is a zoom applied.
            int newWidth = activity.fitBitmapToScreen(loadedImage);
            if (newWidth != activity.screenWidth) {
                // Zoom factor is screenWidth / newWidth from MathUtil.divide; for example a 1080
                // screen and a 720 result give 1.5.
                float scale = (float) MathUtil.divide(activity.screenWidth, newWidth, 2);
                activity.imageView.zoomTo(scale, 0.5f, 0.0f);
            }
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
