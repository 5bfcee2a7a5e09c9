package com.velrato.edu.bean;

/**
 * One up (like) row (Gson); the client also builds one for its own up. createDate is in ms.
 */
public class UpBean {

	/**
	 * No setter, so an up built by the client keeps id 0.
	 */
	private int id;
	private long createDate;
	private UserBean user;

	public int getId() {
		return id;
	}

	public UserBean getUser() {
		return user;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}

}
