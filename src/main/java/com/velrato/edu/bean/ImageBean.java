/*
 * Holds one image folder's summary: its path, how many images it holds, and the path of one image
 * from it, all set and read through plain accessors.
 */
package com.velrato.edu.bean;

public class ImageBean {
	/**
	 * 文件夹路径
	 */
	private String folderName;

	/**
	 * 图片数量
	 */
	private int imageCounts;

	/**
	 * 文件夹中的图片（第一个路径）
	 */
	private String topImagePath;

	public String getFolderName() {
		return folderName;
	}

	public int getImageCounts() {
		return imageCounts;
	}

	public String getTopImagePath() {
		return topImagePath;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	public void setImageCounts(int imageCounts) {
		this.imageCounts = imageCounts;
	}

	public void setTopImagePath(String topImagePath) {
		this.topImagePath = topImagePath;
	}
}
