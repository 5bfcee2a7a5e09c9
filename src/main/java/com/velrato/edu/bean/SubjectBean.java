/*
 * Serializable question: id, num, its text and its list of OptionBean answers.
 */
package com.velrato.edu.bean;

import java.io.Serializable;
import java.util.List;

public class SubjectBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id;
	public int num;
	public String subject;
	public List<OptionBean> options;

}
