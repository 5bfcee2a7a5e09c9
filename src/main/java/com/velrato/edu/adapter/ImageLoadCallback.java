/*
 * Delivers a loaded thumbnail to the grid cell whose image view is tagged with the same path, and
 * drops the result when the bitmap is null or no shown cell carries that tag.
 */
package com.velrato.edu.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.velrato.edu.customview.BitmapLoadCallback;

class ImageLoadCallback implements BitmapLoadCallback
{
    final ImageAdapter adapter;
    
    ImageLoadCallback(final ImageAdapter adapter) {
        this.adapter = adapter;
    }
    
    @Override
    public void onBitmapLoaded(final Bitmap image, final String path) {
        final ImageView imageView = (ImageView)this.adapter.gridView.findViewWithTag(path);
        if (image != null && imageView != null) {
            imageView.setImageBitmap(image);
        }
    }
}
