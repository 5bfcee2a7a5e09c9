/*
 * Record tying a test id and a child id to a user and a subjectIDs string.
 */
package com.velrato.edu.bean;

public class SaveSubjectBean {
	public int id;
	
	public int testID;
	
	public int childID;
	
	public String user;
	
	public String subjectIDs;
}
