/*
 * A plain holder for a user's name, nick name and picture URL. Gson fills it inside a comment or
 * up row, and the setters let the client build one for its own post.
 */
package com.velrato.edu.bean;

/**
 * Author of a comment or up.
 */
public class UserBean {

	private String name;
	private String nickName;
	private String picUrl;

	public String getName() {
		return name;
	}

	public String getNickName() {
		return nickName;
	}

	public String getPicUrl() {
		return picUrl;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public void setPicUrl(String picUrl) {
		this.picUrl = picUrl;
	}

}
