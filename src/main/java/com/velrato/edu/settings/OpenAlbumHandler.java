/*
 * Receives AlbumScanTask's message 1 on this handler's looper. It then dismisses the loading
 * dialog, builds imageBeans from folderImages and sets a new ImageFolderAdapter on albumList. Any
 * other what value is only passed to super.
 */
package com.velrato.edu.settings;

import android.os.Handler;
import android.os.Message;

import com.velrato.edu.adapter.ImageFolderAdapter;

class OpenAlbumHandler extends Handler {

    private final OpenAlbum hostAlbum;

    OpenAlbumHandler(OpenAlbum openAlbum) {
        this.hostAlbum = openAlbum;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                hostAlbum.loadingDialog.dismiss();
                hostAlbum.imageBeans = hostAlbum.buildImageBeans(hostAlbum.folderImages);
                hostAlbum.folderAdapter = new ImageFolderAdapter(hostAlbum, hostAlbum.imageBeans, hostAlbum.albumList);
                hostAlbum.albumList.setAdapter(hostAlbum.folderAdapter);
                break;
        }
    }
}
