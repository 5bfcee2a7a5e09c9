package com.velrato.stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The account's own settings: password change (RSA like login), profile read and update (the
 * form POST with any of pic, nickName, gender, birthday, district, and the GET with the district
 * alone) and feedback.
 */
class SettingsApi {
	private SettingsApi() {
	}

	static void register(final Backend backend) {
		backend.register("/passwd/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.user(p);
				// both secrets come encrypted with one key and the same t and r
				String old = backend.accounts.decrypt(Backend.param(p, "sp"), true);
				String password = backend.accounts.decrypt(Backend.param(p, "nsp"));
				if (!old.equals(user.password)) {
					throw new StubServer.ApiError(1, "原密码错误");
				}
				user.password = password;
				return null;
			}
		});
		backend.register("/userinfo/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return profile(backend, backend.user(p));
			}
		});
		backend.register("/updateuser/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.user(p);
				if (p.containsKey("gender") && !p.get("gender").matches("[12]")) {
					throw new StubServer.ApiError(1, "性别有误");
				}
				if (p.containsKey("district") && !backend.districts.containsKey(Backend.intParam(p, "district", 0))) {
					throw new StubServer.ApiError(1, "地区有误");
				}
				long birthDay = user.birthDay;
				if (p.containsKey("birthday")) {
					try {
						birthDay = new SimpleDateFormat("yyyy-MM-dd").parse(p.get("birthday")).getTime();
					} catch (ParseException e) {
						throw new StubServer.ApiError(1, "生日格式有误");
					}
				}
				user.birthDay = birthDay;
				user.gender = Backend.intParam(p, "gender", user.gender);
				user.districtId = Backend.intParam(p, "district", user.districtId);
				if (p.containsKey("nickName")) {
					user.nickName = p.get("nickName");
				}
				if (p.containsKey("pic")) {
					user.pic = p.get("pic");
				}
				return profile(backend, user);
			}
		});
		backend.register("/feedback/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.user(p);
				Map<String, String> feedback = new LinkedHashMap<String, String>();
				feedback.put("content", Backend.param(p, "content"));
				feedback.put("contact", p.get("contact"));
				feedback.put("appVersion", p.get("appVersion"));
				user.feedback.add(feedback);
				return null;
			}
		});
	}

	/** The UserInfoBean fields. */
	static Map<String, Object> profile(Backend backend, Backend.User user) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("pic", user.pic);
		result.put("nickName", user.nickName);
		result.put("birthDay", user.birthDay);
		result.put("gender", user.gender);
		String[] region = backend.districts.get(user.districtId);
		result.put("provinceName", region == null ? "" : region[0]);
		result.put("cityName", region == null ? "" : region[1]);
		result.put("districtName", region == null ? "" : region[2]);
		return result;
	}
}
