/*
 * Opens ShowImageActivity with the clicked folder's paths and finishes the album. The row position
 * indexes imageBeans, and that bean's folder name is looked up in folderImages.
 */
package com.velrato.edu.settings;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.List;

class OpenAlbumItemClickListener implements AdapterView.OnItemClickListener {

    private final OpenAlbum hostAlbum;

    OpenAlbumItemClickListener(OpenAlbum openAlbum) {
        this.hostAlbum = openAlbum;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                            long arg3) {
        List<String> oneFolder = hostAlbum.folderImages.get(hostAlbum.imageBeans.get(arg2).getFolderName());
        Intent intent = new Intent(hostAlbum, ShowImageActivity.class);
        // The cast holds because AlbumScanTask stores ArrayList instances in folderImages.
        intent.putStringArrayListExtra("data", (ArrayList<String>) oneFolder);
        hostAlbum.startActivity(intent);
        hostAlbum.finish();
    }

}
