/*
 * Holds the thumbnail view of one photo grid cell for ImageAdapter.
 */
package com.velrato.edu.adapter;

import com.velrato.edu.customview.MyImageView;

public class ImageHolder {
	public MyImageView imageView;
}
