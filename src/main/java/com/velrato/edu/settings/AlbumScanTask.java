/*
 * Queries the external image store for JPEG and PNG files, newest modified first, and groups their
 * paths into the album's folderImages map, keyed by parent folder name. When the cursor runs out
 * it is closed and message 1 is sent to the album's handler, which signals that the map is ready
 * to show. As a Runnable it can run off the main thread, and the handler carries the result back.
 */
package com.velrato.edu.settings;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class AlbumScanTask implements Runnable {

    private final OpenAlbum hostAlbum;

    AlbumScanTask(OpenAlbum openAlbum) {
        this.hostAlbum = openAlbum;
    }

    @Override
    public void run() {
        Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        ContentResolver resolver = hostAlbum.getContentResolver();
        String selection = MediaStore.Images.Media.MIME_TYPE + " = ? or " + MediaStore.Images.Media.MIME_TYPE + " = ?";
        // The sort order carries into each list, so every folder's paths stay newest first.
        Cursor cursor = resolver.query(mImageUri, null, selection, new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media.DATE_MODIFIED + " desc");
        // group image paths by the name of their folder
        while (cursor.moveToNext()) {
            String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            File parentFile = new File(path).getParentFile();
            // Only the folder name is the key, so two folders with the same name in different
            // places share one list.
            String dirName = parentFile.getName();
            if (!hostAlbum.folderImages.containsKey(dirName)) {
                List<String> oneDirImages = new ArrayList<String>();
                oneDirImages.add(path);
                hostAlbum.folderImages.put(dirName, oneDirImages);
            } else {
                List<String> oneDirImages = hostAlbum.folderImages.get(dirName);
                oneDirImages.add(path);
            }
        }
        cursor.close();
        // Message 1 is the only what value that OpenAlbumHandler acts on.
        hostAlbum.handler.sendEmptyMessage(1);
    }

}
