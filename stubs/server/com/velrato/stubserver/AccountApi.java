package com.velrato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;

/**
 * Accounts and children: prelogin (a fresh RSA key pair per request), login, third-party login,
 * registration, account check, children (list, add, update, delete), pictures, school ages and the
 * push device registration.
 */
class AccountApi {
	private final Backend backend;
	/** Key pairs handed out by prelogin, with the t and r they were given with. */
	private final List<Object[]> pending = new ArrayList<Object[]>();
	private final KeyPairGenerator generator;

	private AccountApi(Backend backend) throws NoSuchAlgorithmException {
		this.backend = backend;
		generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(1024);
	}

	static void register(final Backend backend) {
		final AccountApi api;
		try {
			api = new AccountApi(backend);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
		backend.accounts = api;
		backend.register("/prelogin/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				return api.prelogin();
			}
		});
		backend.register("/login/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.users.get(Backend.param(p, "user"));
				if (user == null || !user.password.equals(api.decrypt(Backend.param(p, "sp")))) {
					throw new StubServer.ApiError(1, "账号或密码错误");
				}
				return api.loginResult(user);
			}
		});
		backend.register("/loginv1/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				String name = Backend.param(p, "user");
				String channel = Backend.param(p, "ch");
				if (!api.decrypt(Backend.param(p, "sp")).equals(name + "," + channel)) {
					throw new StubServer.ApiError(1, "授权信息有误");
				}
				Backend.User user = backend.users.get(name);
				if (user == null) {
					user = backend.createUser(name, name + "," + channel);
					user.channel = channel;
					user.nickName = p.containsKey("nickName") ? p.get("nickName") : "";
					user.pic = p.containsKey("pic") ? p.get("pic") : "";
				}
				return api.loginResult(user);
			}
		});
		backend.register("/register/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				String name = Backend.param(p, "user");
				if (backend.users.containsKey(name)) {
					throw new StubServer.ApiError(604, "该手机号已注册");
				}
				int district = Backend.intParam(p, "districtID", 0);
				if (!backend.districts.containsKey(district)) {
					throw new StubServer.ApiError(1, "请选择所在地区");
				}
				Backend.User user = backend.createUser(name, api.decrypt(Backend.param(p, "sp")));
				user.districtId = district;
				return api.loginResult(user);
			}
		});
		backend.register("/checkuser/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				if (backend.users.containsKey(Backend.param(p, "user"))) {
					throw new StubServer.ApiError(604, "该手机号已注册");
				}
				return null;
			}
		});
		backend.register("/getschoolages/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				return backend.catalogueList("schoolAges");
			}
		});
		backend.register("/childlist/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.user(p);
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject child : backend.children) {
					String parent = child.get("parent").getAsString();
					if (parent.equals(user.name)) {
						list.add(child);
					} else if (backend.users.get(parent).followers.contains(user.name)) {
						JsonObject observed = child.deepCopy();
						observed.addProperty("childType", 2);
						list.add(observed);
					}
				}
				return list.isEmpty() ? null : list;
			}
		});
		backend.register("/addchild/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.user(p);
				JsonObject child = new JsonObject();
				child.addProperty("id", backend.nextId++);
				child.addProperty("userID", user.id);
				child.addProperty("childName", Backend.param(p, "name"));
				child.add("schoolAge", api.schoolAge(Backend.intParam(p, "schoolAge", 0)));
				backend.children.add(0, child);
				api.updateChild(child, p);
				child.addProperty("childType", 1);
				child.addProperty("parent", user.name);
				return child;
			}
		});
		backend.register("/updatechild/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				api.updateChild(backend.ownChild(backend.user(p), Backend.intParam(p, "id", 0)), p);
				return null;
			}
		});
		backend.register("/deletechild/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.children.remove(backend.ownChild(backend.user(p), Backend.intParam(p, "id", 0)));
				return null;
			}
		});
		// Pictures are stored as sent and served back at the URL the answer gives.
		backend.register("/uploadpic/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.user(p);
				final byte[] picture;
				try {
					picture = Base64.getMimeDecoder().decode(Backend.param(p, "base64Pic"));
				} catch (IllegalArgumentException e) {
					throw new StubServer.ApiError(1, "图片格式有误");
				}
				String path = "/upload/" + backend.nextId++ + ".jpg";
				backend.register(path, new StubServer.Endpoint() {
					public Object handle(Map<String, String> q) {
						return new StubServer.Raw(picture);
					}
				});
				String url = "http://127.0.0.1:" + StubServer.PORT + path;
				backend.pictures.put(url, picture);
				return url;
			}
		});
		// WeChat's own server, for the WeChat login: code -> access token -> user info
		backend.register("/wechat/oauth2/access_token", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Map<String, String> user = backend.wechatCodes.get(Backend.param(p, "code"));
				Map<String, Object> token = new LinkedHashMap<String, Object>();
				if (user == null) {
					token.put("errcode", 40029);
					token.put("errmsg", "invalid code");
				} else {
					token.put("access_token", "wx-" + p.get("code"));
					token.put("openid", user.get("openid"));
				}
				return new StubServer.Raw(token);
			}
		});
		backend.register("/wechat/userinfo", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Map<String, String> user = backend.wechatCodes.get(Backend.param(p, "access_token").substring(3));
				return new StubServer.Raw(user);
			}
		});
		backend.register("/push/register", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				String passport = Backend.param(p, "passport");
				if (!backend.users.containsKey(passport)) {
					throw new StubServer.ApiError(1, "没有这个账号");
				}
				// auth: 8 hex digits of the device id's md5, from the 12th on
				if (!BackgroundApi.md5(Backend.param(p, "dt").getBytes(StandardCharsets.UTF_8)).substring(11, 19).equals(p.get("auth"))) {
					throw new StubServer.ApiError(1, "设备校验失败");
				}
				backend.devices.put(passport, Backend.param(p, "uid"));
				return null;
			}
		});
	}

	private Object prelogin() {
		KeyPair pair = generator.generateKeyPair();
		RSAPublicKey key = (RSAPublicKey) pair.getPublic();
		String t = String.valueOf(System.currentTimeMillis());
		String r = UUID.randomUUID().toString().substring(0, 8);
		synchronized (pending) {
			pending.add(new Object[] { pair, t, r });
			if (pending.size() > 20) {
				pending.remove(0);
			}
		}
		Map<String, String> result = new LinkedHashMap<String, String>();
		result.put("m", key.getModulus().toString(16));
		result.put("p", key.getPublicExponent().toString(16));
		result.put("t", t);
		result.put("r", r);
		return result;
	}

	/** The secret of "secret\tt\tr", encrypted with one of the handed-out keys; each key serves once. */
	String decrypt(String hex) throws StubServer.ApiError {
		return decrypt(hex, false);
	}

	/** As decrypt(hex); keep leaves the key for a second secret sent with the same t and r (passwd's sp and nsp). */
	String decrypt(String hex, boolean keep) throws StubServer.ApiError {
		byte[] data = new BigInteger(hex, 16).toByteArray();
		synchronized (pending) {
			for (Iterator<Object[]> it = pending.iterator(); it.hasNext();) {
				Object[] entry = it.next();
				try {
					Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
					cipher.init(Cipher.DECRYPT_MODE, ((KeyPair) entry[0]).getPrivate());
					int size = (((RSAPublicKey) ((KeyPair) entry[0]).getPublic()).getModulus().bitLength() + 7) / 8;
					byte[] block = new byte[size];
					int n = Math.min(data.length, size);
					System.arraycopy(data, data.length - n, block, size - n, n);
					String[] parts = new String(cipher.doFinal(block), StandardCharsets.UTF_8).split("\t");
					if (parts.length == 3 && parts[1].equals(entry[1]) && parts[2].equals(entry[2])) {
						if (!keep) {
							it.remove();
						}
						return parts[0];
					}
				} catch (Exception e) {
					// not this key
				}
			}
		}
		throw new StubServer.ApiError(1, "密码校验失败，请重试");
	}

	/** The LoginBean fields: a new token, the user name and the profile. */
	private Object loginResult(Backend.User user) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		result.put("token", backend.newToken(user));
		result.put("userName", user.name);
		result.putAll(SettingsApi.profile(backend, user));
		return result;
	}

	JsonElement schoolAge(int value) throws StubServer.ApiError {
		for (JsonElement age : backend.catalogueList("schoolAges")) {
			if (age.getAsJsonObject().get("value").getAsInt() == value) {
				return age;
			}
		}
		throw new StubServer.ApiError(1, "学龄有误");
	}

	/** Applies the child fields of an add or update request; absent ones keep their value (null when new). */
	void updateChild(JsonObject child, Map<String, String> p) throws StubServer.ApiError {
		if (p.containsKey("name")) {
			child.addProperty("childName", p.get("name"));
		}
		if (p.containsKey("schoolAge")) {
			child.add("schoolAge", schoolAge(Backend.intParam(p, "schoolAge", 0)));
		}
		child.addProperty("gender", Backend.intParam(p, "gender", child.has("gender") ? child.get("gender").getAsInt() : 0));
		child.addProperty("blood", Backend.intParam(p, "blood", child.has("blood") ? child.get("blood").getAsInt() : 0));
		if (p.containsKey("birthday")) {
			try {
				child.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse(p.get("birthday")).getTime());
			} catch (ParseException e) {
				throw new StubServer.ApiError(1, "生日格式有误");
			}
		}
		for (String[] field : new String[][] { { "picture", "picture" }, { "relation", "relation" }, { "realName", "realName" }, { "schoolName", "schoolName" } }) {
			if (p.containsKey(field[0])) {
				child.addProperty(field[1], p.get(field[0]));
			} else if (!child.has(field[1])) {
				child.add(field[1], JsonNull.INSTANCE);
			}
		}
		if (!child.has("birthday")) {
			child.add("birthday", JsonNull.INSTANCE);
		}
	}
}
