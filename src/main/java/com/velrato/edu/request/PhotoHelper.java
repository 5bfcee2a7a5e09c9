/*
 * Launches the camera, system crop and album screens, keeping images in one directory on external
 * storage. It relays a chosen image path to a single static PathCallback listener.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.velrato.edu.settings.OpenAlbum;
import com.velrato.edu.util.StringUtils;

import java.io.File;

public class PhotoHelper {
    //SD卡上文件的存取
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "EduaPhone" + File.separator + "edu-img" ;

    /**
     * This is the fixed crop output file: each crop overwrites it, and deleteZoomImage removes it.
     */
    public static final String ZOOM_IMAGE_PATH = new File(IMAGE_DIR, "zoom.jpg").getAbsolutePath();

    static {
        // Runs once at class load so the directory exists before any camera or crop output is
        // written there.
        File file = new File(IMAGE_DIR);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Only one listener is held: setPathCallback replaces any earlier one, and null makes
     * notifyPath do nothing.
     */
    private static PathCallback callback = null;

    public static void deleteZoomImage() {
        File zoomImage = new File(ZOOM_IMAGE_PATH);
        if (zoomImage.exists()) {
            zoomImage.delete();
        }
    }

    // 截取图片，尺寸格式为 "宽x高"
    public static void cropImage(Activity activity, Uri uri, String aspectRatio) {
        if (StringUtils.isBlank(aspectRatio))
            aspectRatio = "120x120";
        // Example: "200x150" gives outX 200 and outY 150, used both as the aspect ratio and as the
        // output size. A value without an x, or with non-digits, throws.
        int outX = Integer.valueOf(aspectRatio.substring(0, aspectRatio.indexOf("x")));
        int outY = Integer.valueOf(aspectRatio.substring(aspectRatio.indexOf("x") + 1,
                aspectRatio.length()));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outX);
        intent.putExtra("aspectY", outY);
        intent.putExtra("outputX", outX);
        intent.putExtra("outputY", outY);
        intent.putExtra("output", Uri.fromFile(new File(ZOOM_IMAGE_PATH)));
        intent.putExtra("outputFormat", "JPEG");
        // The result reaches the caller's onActivityResult with request code 6, while takePhoto
        // uses 1.
        activity.startActivityForResult(intent, 0x06);
    }

    // 使用相机
    public static void takePhoto(Activity activity, final String photoName) {
        // 跳转到相机Activity
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the photo into IMAGE_DIR under photoName, and scanMediaFile with the
        // same name then registers it with the media scanner.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(IMAGE_DIR, photoName)));
        activity.startActivityForResult(intent, 0x01);
    }

    // 使用相册
    public static void openAlbum(Context context) {
        Intent intent = new Intent(context, OpenAlbum.class);
        context.startActivity(intent);
    }

    // 扫描更新图片
    public static void scanMediaFile(Context context, final String photoName) {
        File file = new File(IMAGE_DIR, photoName);
        MediaScannerConnection.scanFile(context, new String[] {
            file.getAbsolutePath()
        }, null, null);
    }

    public static void setPathCallback(PathCallback pathCallback) {
        callback = pathCallback;
    }

    public static void notifyPath(String path) {
        if (callback != null)
            callback.onPath(path);
    }
}
