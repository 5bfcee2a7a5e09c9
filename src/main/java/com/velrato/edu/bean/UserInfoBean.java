package com.velrato.edu.bean;

/**
 * User profile (Gson, the "result" of userinfo/updateuser). birthDay is in ms, 0 when unset; gender 1 or 2, 0 when unset.
 */
public class UserInfoBean {

	private String pic;
	private String nickName;
	/**
	 * 0 is also the epoch instant, but here it always means unset.
	 */
	private long birthDay;
	private int gender;
	private String provinceName;
	private String cityName;
	private String districtName;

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
