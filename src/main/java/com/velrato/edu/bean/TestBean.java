/*
 * Serializable test with an id, name, description and its SubjectBean questions in subjests.
 */
package com.velrato.edu.bean;

import java.io.Serializable;
import java.util.List;

public class TestBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	public int id;
	public String name; //测评名称
	public List<SubjectBean> subjests;
	public String description;
}
