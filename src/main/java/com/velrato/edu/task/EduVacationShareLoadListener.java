/*
 * Finishes the share flow that EduVacationShareListener starts when a share picture exists: once
 * the picture loads, or fails to load, it opens DiaryManager's edit popup with that bitmap or the
 * launcher icon. The vacation text comes from the parent listener's activity.
 */
package com.velrato.edu.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.velrato.edu.R;
import com.velrato.edu.request.DiaryManager;

class EduVacationShareLoadListener implements ImageLoadingListener {
    final EduVacationShareListener parent;

    /**
     * Holds the share URL the parent built; it is passed to showEditPopup in the same position the
     * parent's direct path uses.
     */
    final String shareText;

    EduVacationShareLoadListener(EduVacationShareListener parent, String shareText) {
        this.parent = parent;
        this.shareText = shareText;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap, including the one passed on failure, is replaced by the launcher icon, so
        // the popup always gets an image.
        if (loadedImage == null) {
            loadedImage = BitmapFactory.decodeResource(parent.activity.getResources(), R.drawable.ic_launcher);
        }
        // Introduction and title are read from the activity at the moment loading ends, not when
        // the share began.
        DiaryManager.showEditPopup(parent.activity, parent.activity.eduVacation.getIntroduction(),
                parent.activity.eduVacation.getTitle(), loadedImage, R.id.second_tag, shareText, true);
    }

    /**
     * On failure the popup opens with the launcher icon; on cancel no popup is shown.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        onLoadingComplete(imageUri, view, null);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
