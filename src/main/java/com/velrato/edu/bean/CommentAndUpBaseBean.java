/*
 * Serializable base for items that carry an id, a comment count, an up count and an up flag, each
 * with a getter and setter; ArticleBean, ArticleListBean and DiaryBean extend it.
 */
package com.velrato.edu.bean;

import java.io.Serializable;

public class CommentAndUpBaseBean implements Serializable {

	private static final long serialVersionUID = 5270363186120008418L;

	public int commentCount;

	public int id;
	public boolean up;
	public int upCount;

	public int getCommentCount() {
		return commentCount;
	}

	public int getId() {
		return id;
	}

	public int getUpCount() {
		return upCount;
	}

	public boolean isUp() {
		return up;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUp(boolean up) {
		this.up = up;
	}

	public void setUpCount(int upCount) {
		this.upCount = upCount;
	}

}
