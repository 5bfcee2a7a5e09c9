/*
 * Serializable recommendation entry with a type, title, location, picture link and detail link.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int type;
	
	public String title;
	
	public String location;
	
	public String picUrl;
	
	public String detailUrl;
}
