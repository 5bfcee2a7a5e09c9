package com.velrato.edu.bean;

/**
 * Login reply (Gson, the "result" of login/loginv1/register): the token and user name, then the
 * profile.
 */
public class LoginBean extends UserInfoBean {

	/**
	 * Profile fields come from UserInfoBean; only these two are added.
	 */
	private String token;
	private String userName;

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

}
