/*
 * First-level test entry with name, colour fields, school age, type and animal picture.
 */
package com.velrato.edu.bean;

public class TestFirstBean {
	
	public int id; //测评id
	
	public String name; //测试名称
	
	public String colorValue;
	
	public int schoolAge;
	
	public int color;
	
	public int type;
	
	public String animalPic; //动物图片
}
