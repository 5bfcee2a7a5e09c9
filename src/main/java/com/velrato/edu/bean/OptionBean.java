/*
 * Serializable answer option: a numeric id and its display name.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class OptionBean implements Serializable{
	private static final long serialVersionUID = 1L;
	public int id;
	public String optionName;
}
