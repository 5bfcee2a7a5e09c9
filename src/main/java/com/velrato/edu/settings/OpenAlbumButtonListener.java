/*
 * On a button click, closes the album through its closeAlbum method and leaves the exit steps to
 * OpenAlbum.
 */
package com.velrato.edu.settings;

import android.view.View;

class OpenAlbumButtonListener implements View.OnClickListener {

    private final OpenAlbum hostAlbum;

    OpenAlbumButtonListener(OpenAlbum openAlbum) {
        this.hostAlbum = openAlbum;
    }

    @Override
    public void onClick(View v) {
        hostAlbum.closeAlbum();
    }

}
