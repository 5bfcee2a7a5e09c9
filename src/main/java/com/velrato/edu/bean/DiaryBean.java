/*
 * Mutable record of one diary entry: its text, title, picture and type, the child and child task
 * it belongs to, and the author's user details. The id and the comment and up counters are
 * inherited from CommentAndUpBaseBean. DiaryManager.parseDiaryList sets every field from one JSON
 * row, and fields are public and also have getters and setters.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

/**
 * Serializable already comes from the superclass; this serialVersionUID covers only the fields
 * declared here.
 */
public class DiaryBean extends CommentAndUpBaseBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int childID;
	/**
	 * After parseDiaryList this may be null, since an invalid server value is skipped rather than
	 * replaced with an empty string; colorValue behaves the same.
	 */
	public String childName;
	public String childPic;
	public int childTaskID;
	public int color;
	public String colorValue;
	public String diary;
	public int diaryType;
	public String picUrl;
	public String taskName;
	public String title;
	/**
	 * Holds the number read with getLong from the row's updateTime.
	 */
	public long updateTime;
	public int userID;
	public String userName;
	public String userNickName;
	public String userProfileUrl;

	public int getChildID() {
		return childID;
	}

	public String getChildName() {
		return childName;
	}

	public String getChildPic() {
		return childPic;
	}

	public int getChildTaskID() {
		return childTaskID;
	}

	public int getColor() {
		return color;
	}

	public String getColorValue() {
		return colorValue;
	}

	public String getDiary() {
		return diary;
	}

	public int getDiaryType() {
		return diaryType;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public String getTaskName() {
		return taskName;
	}

	public String getTitle() {
		return title;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public int getUserID() {
		return userID;
	}

	public String getUserName() {
		return userName;
	}

	public String getUserNickName() {
		return userNickName;
	}

	public String getUserProfileUrl() {
		return userProfileUrl;
	}

	public void setChildID(int childID) {
		this.childID = childID;
	}

	public void setChildName(String childName) {
		this.childName = childName;
	}

	public void setChildPic(String childPic) {
		this.childPic = childPic;
	}

	public void setChildTaskID(int childTaskID) {
		this.childTaskID = childTaskID;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setColorValue(String colorValue) {
		this.colorValue = colorValue;
	}

	public void setDiary(String diary) {
		this.diary = diary;
	}

	public void setDiaryType(int diaryType) {
		this.diaryType = diaryType;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUserID(int userID) {
		this.userID = userID;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserNickName(String userNickName) {
		this.userNickName = userNickName;
	}

	public void setUserProfileUrl(String userProfileUrl) {
		this.userProfileUrl = userProfileUrl;
	}

}
