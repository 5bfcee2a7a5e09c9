/*
 * Serializable public-field record of one child; birthday is a long, and school age is held both
 * as schoolAgeValue and as schoolAgeName.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class ChildBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String name;
	public int gender;
	public long birthday;
	public int userID;
	public int childType;
	public int blood;
	public String picture;
	public int schoolAgeValue;
	public String schoolAgeName;
	public String parent;
	public String relation;
	public String school;
	public String childName;
}
