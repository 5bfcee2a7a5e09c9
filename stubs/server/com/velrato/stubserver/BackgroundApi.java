package com.velrato.stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the app asks in the background: upgrade/json (the newest release, for an older version),
 * the release's APK file, and notification/json (a forced-logout notice, type 100, for a token that a
 * newer login of the same account replaced).
 */
class BackgroundApi {
	static final String APK_PATH = "/download/velrato-edu.apk";
	static final String LATEST_PATH = "/download/latest";
	static final String PACKAGE = "com.velrato.edu";

	private BackgroundApi() {
	}

	static void register(final Backend backend) {
		backend.register("/upgrade/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.Release release = backend.release;
				if (!PACKAGE.equals(Backend.param(p, "packageName"))) {
					throw new StubServer.ApiError(1, "没有这个应用");
				}
				if (release == null || Backend.intParam(p, "version", 0) >= release.version) {
					throw new StubServer.ApiError(1, "已是最新版本");
				}
				Map<String, Object> result = new LinkedHashMap<String, Object>();
				result.put("packageName", PACKAGE);
				result.put("packageVersion", release.version);
				result.put("channel", Backend.param(p, "channel"));
				result.put("downloadUrl", "http://127.0.0.1:" + StubServer.PORT + release.path);
				result.put("releaseTag", release.releaseTag);
				result.put("upgradeType", release.upgradeType);
				result.put("md5", release.md5);
				return result;
			}
		});
		for (String path : new String[] { APK_PATH, LATEST_PATH }) {
			backend.register(path, new StubServer.Endpoint() {
				public Object handle(Map<String, String> p) throws StubServer.ApiError {
					if (backend.release == null) {
						throw new StubServer.ApiError(404, "没有这个文件");
					}
					return new StubServer.Raw(backend.release.apk);
				}
			});
		}
		backend.register("/notification/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				List<Map<String, Object>> notices = new ArrayList<Map<String, Object>>();
				if (backend.replacedTokens.remove(p.get("token")) != null) {
					Map<String, Object> notice = new LinkedHashMap<String, Object>();
					notice.put("type", 100);
					notice.put("message", "您的账号于" + new SimpleDateFormat("HH:mm").format(new Date())
							+ "在另一台设备登录。如非本人操作，请尽快修改密码。");
					notices.add(notice);
				} else {
					backend.user(p);
				}
				return notices;
			}
		});
	}

	/** A release whose APK is made up from its version. */
	static Backend.Release release(int version, int upgradeType, String releaseTag) {
		Backend.Release release = new Backend.Release();
		release.version = version;
		release.upgradeType = upgradeType;
		release.releaseTag = releaseTag;
		StringBuilder apk = new StringBuilder("PK velrato-edu version " + version + "\n");
		while (apk.length() < 4096) {
			apk.append("0123456789abcdef");
		}
		release.apk = apk.toString().getBytes(StandardCharsets.UTF_8);
		release.md5 = md5(release.apk);
		return release;
	}

	/** Hex md5: two digits for each byte (the standard form, which the app's FileMd5Utils writes). */
	static String md5(byte[] data) {
		try {
			StringBuilder sb = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
				String hex = Integer.toHexString(b & 0xff);
				sb.append(hex.length() < 2 ? "0" : "").append(hex);
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
