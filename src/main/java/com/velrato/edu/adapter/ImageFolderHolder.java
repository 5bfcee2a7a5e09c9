/*
 * Cached cover, name and count views of one folder row.
 */
package com.velrato.edu.adapter;

import android.widget.TextView;

import com.velrato.edu.customview.MyImageView;

public class ImageFolderHolder {
	public MyImageView cover;
	public TextView folderName;
	public TextView imageCount;
}
