package com.velrato.edu.bean;

/**
 * Login reply (Gson, the "result" of login/loginv1/register).
 */
public class LoginBean {

	private String token;
	private String userName;
	private String pic;
	private String nickName;
	private long birthDay;
	private int gender;
	private String provinceName;
	private String cityName;
	private String districtName;

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public String getPic() {
		return pic;
	}

	public String getNickName() {
		return nickName;
	}

	public long getBirthDay() {
		return birthDay;
	}

	public int getGender() {
		return gender;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public String getCityName() {
		return cityName;
	}

	public String getDistrictName() {
		return districtName;
	}

}
