/*
 * Second-level test category linking to categoryFirstID and testID, with name, colour and status.
 */
package com.velrato.edu.bean;

public class TestSecondBean {
	
	public int id; //测评类别id
	
	public String name; //测试名称
	
	public String colorValue;
	
	public int color;
	
	public int status; //状态
	
	public int categoryFirstID;
	
	public int testID; //一级测评id
}
