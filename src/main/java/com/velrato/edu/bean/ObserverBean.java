/*
 * Plain holder pairing a numeric id with a name.
 */
package com.velrato.edu.bean;

public class ObserverBean {
	public int id;

	public String name;
}
