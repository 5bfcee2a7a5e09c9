/*
 * Serializable article with id, title, body, introduction, and creation and update times kept as
 * strings.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class SocialArticleBean implements Serializable {
	private static final long serialVersionUID = 1L;

	public int id;

	public String title;

	public String content;

	public String introduction;

	public String createTime;

	public String updateTime;
}
