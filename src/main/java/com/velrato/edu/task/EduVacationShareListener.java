/*
 * Starts sharing the loaded vacation through DiaryManager's edit popup, with the introduction,
 * title, an image and the share URL. When the vacation has a share picture, that picture is loaded
 * first and EduVacationShareLoadListener opens the popup once loading ends; otherwise the launcher
 * icon is decoded and the popup opens at once.
 */
package com.velrato.edu.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.ShareHelper;
import com.velrato.edu.util.StringUtils;

class EduVacationShareListener implements View.OnClickListener {
    final EduVacationActivity activity;

    EduVacationShareListener(EduVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Nothing to share until the vacation has loaded.
        if (activity.eduVacation == null) return;
        // The URL is built here, before any image load, and handed to the load listener so both
        // paths pass the same value.
        String shareUrl = ShareHelper.getVacationShareUrl(activity, activity.vacationId);
        // A non-blank share picture sends the popup through the image loader; blank or null falls
        // back to the launcher icon.
        if (!StringUtils.isBlank(activity.eduVacation.getSharePic())) {
            activity.imageLoader.loadImage(activity.eduVacation.getSharePic(),
                    new EduVacationShareLoadListener(this, shareUrl));
        } else {
            // Launcher icon used as the popup image when there is no share picture.
            Bitmap b = BitmapFactory.decodeResource(activity.getResources(), R.drawable.ic_launcher);
            DiaryManager.showEditPopup(activity, activity.eduVacation.getIntroduction(),
                    activity.eduVacation.getTitle(), b, R.id.second_tag, shareUrl, true);
        }
    }
}
