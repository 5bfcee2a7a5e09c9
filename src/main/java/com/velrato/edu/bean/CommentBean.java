package com.velrato.edu.bean;

/**
 * One comment row (Gson); the client also builds one for a comment it has just posted. createDate is in ms.
 */
public class CommentBean {

	/**
	 * No setter, so only Gson fills id; a comment built on the client keeps 0.
	 */
	private int id;
	private String content;
	private long createDate;
	/**
	 * A client-built comment is not deletable unless setDeletable(true) is called.
	 */
	private boolean deletable;
	private UserBean user;

	public int getId() {
		return id;
	}

	public String getContent() {
		return content;
	}

	public long getCreateDate() {
		return createDate;
	}

	public boolean isDeletable() {
		return deletable;
	}

	public UserBean getUser() {
		return user;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setDeletable(boolean deletable) {
		this.deletable = deletable;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

}
