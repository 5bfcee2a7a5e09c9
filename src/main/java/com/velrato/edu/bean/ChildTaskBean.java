/*
 * Mutable summary of one child task in which several int codes sit next to string fields for
 * display: color with colorValue, scene with sceneStr and displayScene, pCount with pCountStr.
 * Fields are public and also have getters and setters. Nothing links a code to its string, so
 * setting one leaves the other as it was.
 */
package com.velrato.edu.bean;

/**
 * Unlike ChildTaskDetailBean it does not implement Serializable.
 */
public class ChildTaskBean {

	public String associateTag;
	/**
	 * The int ids and codes default to 0 when never set, so 0 reads the same as unset.
	 */
	public int childID;
	public int childTaskID;
	public int color;
	public String colorValue;
	public String displayCount;
	public String displayScene;
	public String displayTag;
	public String name;
	public int parentTaskID;
	public int scene;
	public String sceneStr;
	public int star;
	public int status;
	public String tag;
	public int taskID;
	public int pCount;
	public String pCountStr;

	public String getAssociateTag() {
		return associateTag;
	}

	public int getChildID() {
		return childID;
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

	public String getDisplayCount() {
		return displayCount;
	}

	public String getDisplayScene() {
		return displayScene;
	}

	public String getDisplayTag() {
		return displayTag;
	}

	public String getName() {
		return name;
	}

	public int getParentTaskID() {
		return parentTaskID;
	}

	public int getScene() {
		return scene;
	}

	public String getSceneStr() {
		return sceneStr;
	}

	public int getStar() {
		return star;
	}

	public int getStatus() {
		return status;
	}

	public String getTag() {
		return tag;
	}

	public int getTaskID() {
		return taskID;
	}

	public int getpCount() {
		return pCount;
	}

	public String getpCountStr() {
		return pCountStr;
	}

	public void setAssociateTag(String associateTag) {
		this.associateTag = associateTag;
	}

	public void setChildID(int childID) {
		this.childID = childID;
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

	public void setDisplayCount(String displayCount) {
		this.displayCount = displayCount;
	}

	public void setDisplayScene(String displayScene) {
		this.displayScene = displayScene;
	}

	public void setDisplayTag(String displayTag) {
		this.displayTag = displayTag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setParentTaskID(int parentTaskID) {
		this.parentTaskID = parentTaskID;
	}

	public void setScene(int scene) {
		this.scene = scene;
	}

	public void setSceneStr(String sceneStr) {
		this.sceneStr = sceneStr;
	}

	public void setStar(int star) {
		this.star = star;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTaskID(int taskID) {
		this.taskID = taskID;
	}

	public void setpCount(int pCount) {
		this.pCount = pCount;
	}

	public void setpCountStr(String pCountStr) {
		this.pCountStr = pCountStr;
	}

}
