/*
 * Minimal public-field pair of an id and a name.
 */
package com.velrato.edu.bean;

public class FollowBean {
	public int id;
	public String name;
}
