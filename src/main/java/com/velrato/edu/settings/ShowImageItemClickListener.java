/*
 * Uses the row position as an index into imagePaths, passes that path to PhotoHelper.notifyPath,
 * then closes the screen through closeActivity.
 */
package com.velrato.edu.settings;

import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.request.PhotoHelper;

class ShowImageItemClickListener implements AdapterView.OnItemClickListener {

    private final ShowImageActivity hostActivity;

    ShowImageItemClickListener(ShowImageActivity showImageActivity) {
        this.hostActivity = showImageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {
        PhotoHelper.notifyPath(hostActivity.imagePaths.get(position));
        hostActivity.closeActivity();
    }

}
