/*
 * Holds three string lists, the scene, subject and count filters, each set and read as a whole
 * list.
 */
package com.velrato.edu.bean;

import java.util.List;

public class TaskSearchFilter {
	
	private List<String> sceneFilter;
	
	private List<String> subjectFilter;
	
	private List<String> countFilter;
	
	public List<String> getCountFilter() {
		return countFilter;
	}

	public List<String> getSceneFilter() {
		return sceneFilter;
	}
	
	public List<String> getSubjectFilter() {
		return subjectFilter;
	}
	
	/**
	 * Stores the caller's list reference itself, so later changes the caller makes to that list
	 * show through the getter.
	 */
	public void setCountFilter(List<String> countFilter) {
		this.countFilter = countFilter;
	}
	
	public void setSceneFilter(List<String> sceneFilter) {
		this.sceneFilter = sceneFilter;
	}
	
	public void setSubjectFilter(List<String> subjectFilter) {
		this.subjectFilter = subjectFilter;
	}
}
