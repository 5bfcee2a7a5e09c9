/*
 * Serializable record with public fields and no accessors; createTime and updateTime are held as
 * strings rather than numbers.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class AuthorityBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;
	public String title;
	public String author;
	public String detail;
	public String updateTime;
	public String createTime;
	public String summary;
	public String journalName;
	public String introduction;
	public String keywords;

}
