package com.velrato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The backend stand-in's state (users, tokens, children) and the catalogue it serves
 * (stubs/server/catalogue.json, and the districts of the app's own city.json). Each area of the app
 * registers its endpoints in a class of its own (AccountApi, ...), on top of this state.
 */
public class Backend {
	private static Backend instance;

	final StubServer server;
	/** The catalogue; a test may change it for now (reset reads the file again). */
	public volatile JsonObject catalogue;
	/** district id -> {province, city, district} names, from the app's city.json asset. */
	final Map<Integer, String[]> districts = new LinkedHashMap<Integer, String[]>();

	public final Map<String, User> users = new LinkedHashMap<String, User>();
	final Map<String, User> tokens = new LinkedHashMap<String, User>();
	public final List<JsonObject> children = new ArrayList<JsonObject>();
	/** Children's task plans: {childTaskID, childID, taskID, status}, in the order they were added. */
	public final List<JsonObject> plans = new ArrayList<JsonObject>();
	/** Diaries: {id, user, childID, childTaskID, diaryType, title, taskName, color, colorValue, diary, picUrl, updateTime}, oldest first. */
	public final List<JsonObject> diaries = new ArrayList<JsonObject>();
	/** Comments on posts (postType 1 diary, 2 article): {id, postType, postID, user, content, createDate}, oldest first. */
	public final List<JsonObject> comments = new ArrayList<JsonObject>();
	/** Likes ("ups") on posts: {id, postType, postID, user, createDate}, oldest first. */
	public final List<JsonObject> ups = new ArrayList<JsonObject>();
	/** Children's evaluations, one a child and test: {childID, testID, parent, answers, score, evaluation}. */
	public final List<JsonObject> evaluations = new ArrayList<JsonObject>();
	/** Paths that answer with a server error for now, as a failing server would (a test sets them). */
	public final Set<String> failing = new HashSet<String>();
	/** WeChat's side of a WeChat login: authorisation code -> {openid, nickname, headimgurl}. */
	final Map<String, Map<String, String>> wechatCodes = new LinkedHashMap<String, Map<String, String>>();
	/** Uploaded pictures: the URL uploadpic answered -> the decoded bytes. */
	public final Map<String, byte[]> pictures = new LinkedHashMap<String, byte[]>();
	/** The accounts' endpoints, whose RSA keys the password change also decrypts with. */
	AccountApi accounts;
	/** Tokens a newer login of the same account replaced, until notification/json tells their device. */
	final Map<String, User> replacedTokens = new LinkedHashMap<String, User>();
	/** Devices registered for push: passport (account) -> push id ("userId,channelId"). */
	public final Map<String, String> devices = new LinkedHashMap<String, String>();
	/** The app's newest release, which upgrade/json offers to older versions (null: none). */
	public Release release;
	int nextId = 1;

	/** One account: the phone or third-party id it logs in with, and its profile. */
	public static class User {
		public final String name;
		public String password;
		public int id;
		public String nickName = "";
		public String pic = "";
		public int gender;
		public long birthDay;
		public int districtId;
		public String channel = "";
		public String token;
		/** Accounts that follow this user's children. */
		public final List<String> followers = new ArrayList<String>();
		/** Feedback sent by this user: {content, contact, appVersion}. */
		public final List<Map<String, String>> feedback = new ArrayList<Map<String, String>>();

		User(String name) {
			this.name = name;
		}
	}

	/** A release of the app: what upgrade/json says of it, and its APK file (served at download/velrato-edu.apk and download/latest). */
	public static class Release {
		public int version;
		/** The APK's address that upgrade/json gives: download/velrato-edu.apk, or download/latest (a name without extension). */
		public String path = BackgroundApi.APK_PATH;
		/** 0: downloaded in the background, 1: offered once, 2: offered at every start. */
		public int upgradeType;
		public String releaseTag;
		public byte[] apk;
		/** The APK's md5 in the standard form: two hex digits of each byte, as the app's FileMd5Utils writes it. */
		public String md5;
	}

	private Backend(StubServer server) throws IOException {
		this.server = server;
		catalogue = JsonParser.parseString(read("stubs/server/catalogue.json")).getAsJsonObject();
		for (JsonElement province : JsonParser.parseString(read("src/main/assets/city.json")).getAsJsonObject().getAsJsonArray("provinces")) {
			for (JsonElement city : province.getAsJsonObject().getAsJsonArray("cities")) {
				for (JsonElement district : city.getAsJsonObject().getAsJsonArray("districts")) {
					JsonObject d = district.getAsJsonObject();
					districts.put(d.get("id").getAsInt(), new String[] { name(province), name(city), name(d) });
				}
			}
		}
	}

	private static String name(JsonElement e) {
		return e.getAsJsonObject().get("name").getAsString();
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}

	/** Starts the server once and registers the endpoints. */
	public static synchronized Backend start() {
		if (instance == null) {
			try {
				instance = new Backend(StubServer.start());
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
			AccountApi.register(instance);
			FollowApi.register(instance);
			HomeApi.register(instance);
			SettingsApi.register(instance);
			ArticleApi.register(instance);
			CommentApi.register(instance);
			TaskApi.register(instance);
			BackgroundApi.register(instance);
			EvaluationApi.register(instance);
			DiaryApi.register(instance);
		}
		return instance;
	}

	/** Forgets every user and child, so each test starts from a clean server. */
	public synchronized void reset() {
		users.clear();
		tokens.clear();
		children.clear();
		plans.clear();
		diaries.clear();
		comments.clear();
		ups.clear();
		evaluations.clear();
		failing.clear();
		wechatCodes.clear();
		pictures.clear();
		replacedTokens.clear();
		devices.clear();
		release = null;
		try {
			catalogue = JsonParser.parseString(read("stubs/server/catalogue.json")).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Publishes a new release of the app, its APK and md5 made up from the version. */
	public synchronized Release publish(int version, int upgradeType, String releaseTag) {
		release = BackgroundApi.release(version, upgradeType, releaseTag);
		return release;
	}

	/** The account logs in on another device: its token is replaced, and the old one's device will be told. */
	public synchronized void loginFromAnotherDevice(String name) {
		newToken(users.get(name));
	}

	/** As WeChat's server would, lets the given code be exchanged for this WeChat user. */
	public synchronized void authorizeWechat(String code, String openid, String nickname, String headimgurl) {
		Map<String, String> user = new LinkedHashMap<String, String>();
		user.put("openid", openid);
		user.put("nickname", nickname);
		user.put("headimgurl", headimgurl);
		wechatCodes.put(code, user);
	}

	void register(final String path, final StubServer.Endpoint endpoint) {
		server.register(path, new StubServer.Endpoint() {
			public Object handle(Map<String, String> params) throws StubServer.ApiError {
				if (failing.contains(path)) {
					throw new StubServer.ApiError(500, "服务器繁忙，请稍后再试");
				}
				return endpoint.handle(params);
			}
		});
	}

	/** The user a token belongs to; an unknown token is answered with 600. */
	User user(Map<String, String> params) throws StubServer.ApiError {
		User user = tokens.get(params.get("token"));
		if (user == null) {
			throw new StubServer.ApiError(600, "您的账号已在其他地方登录，请重新登录");
		}
		return user;
	}

	public User createUser(String name, String password) {
		User user = new User(name);
		user.password = password;
		user.id = nextId++;
		users.put(name, user);
		return user;
	}

	String newToken(User user) {
		if (tokens.remove(user.token) != null) {
			replacedTokens.put(user.token, user);
		}
		user.token = UUID.randomUUID().toString().replace("-", "");
		tokens.put(user.token, user);
		return user.token;
	}

	/** Adds the catalogue task to the child's plan (status 1, in progress) and returns the plan row's id. */
	public synchronized int planTask(int childId, int taskId) {
		JsonObject row = new JsonObject();
		row.addProperty("childTaskID", nextId++);
		row.addProperty("childID", childId);
		row.addProperty("taskID", taskId);
		row.addProperty("status", 1);
		plans.add(row);
		return row.get("childTaskID").getAsInt();
	}

	/**
	 * Stores a diary by the user about the child and returns its id. Type 1 (a diary, of a task in the
	 * child's plan when childTaskID is its plan row) and 4 (a task, childTaskID the task's id) take the
	 * task's name as title, 3 (a test, childTaskID the test's id) the test's; type 2 (report) and a
	 * diary of no planned task have none.
	 */
	public synchronized int postDiary(String user, int childId, int diaryType, int childTaskId, String diary, String picUrl) throws StubServer.ApiError {
		JsonObject task = null;
		if (diaryType == 4) {
			task = task(childTaskId);
		} else if (diaryType == 3) {
			task = catalogueItem("tests", childTaskId, "没有这个测评");
		} else if (diaryType == 1) {
			for (JsonObject row : plans) {
				if (row.get("childTaskID").getAsInt() == childTaskId && row.get("childID").getAsInt() == childId) {
					task = task(row.get("taskID").getAsInt());
				}
			}
		}
		JsonObject row = new JsonObject();
		row.addProperty("id", nextId++);
		row.addProperty("user", user);
		row.addProperty("childID", childId);
		row.addProperty("childTaskID", childTaskId);
		row.addProperty("diaryType", diaryType);
		row.addProperty("title", task == null ? "" : task.get("name").getAsString());
		row.addProperty("taskName", task == null ? "" : task.get("name").getAsString());
		row.addProperty("color", task == null ? 0 : task.get("color").getAsInt());
		row.addProperty("colorValue", task == null ? "" : task.get("colorValue").getAsString());
		row.addProperty("diary", diary);
		row.addProperty("picUrl", picUrl);
		row.addProperty("updateTime", System.currentTimeMillis());
		diaries.add(row);
		return row.get("id").getAsInt();
	}

	/** The user's own child with this id. */
	JsonObject ownChild(User user, int id) throws StubServer.ApiError {
		for (JsonObject child : children) {
			if (child.get("id").getAsInt() == id && child.get("parent").getAsString().equals(user.name)) {
				return child;
			}
		}
		throw new StubServer.ApiError(1, "没有这个宝宝");
	}

	/** The token's own child named by childID. */
	JsonObject ownChild(Map<String, String> p) throws StubServer.ApiError {
		return ownChild(user(p), intParam(p, "childID", 0));
	}

	/** The catalogue task with this id. */
	JsonObject task(int id) throws StubServer.ApiError {
		return catalogueItem("tasks", id, "没有这个任务");
	}

	/** The item of the catalogue list with this id; none is answered with the message. */
	public JsonObject catalogueItem(String list, int id, String missing) throws StubServer.ApiError {
		for (JsonElement e : catalogueList(list)) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		throw new StubServer.ApiError(1, missing);
	}

	JsonArray catalogueList(String name) {
		return catalogue.getAsJsonArray(name);
	}

	static String param(Map<String, String> params, String name) throws StubServer.ApiError {
		String value = params.get(name);
		if (value == null || value.trim().isEmpty()) {
			throw new StubServer.ApiError(1, "缺少参数" + name);
		}
		return value;
	}

	static int intParam(Map<String, String> params, String name, int otherwise) {
		String value = params.get(name);
		return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
	}
}
