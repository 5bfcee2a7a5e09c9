package com.velrato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Diaries: the friend circle (my diaries and those of the families I follow or who follow mine,
 * newest first, paged by lastID), a child's diaries, the diary of a task in the plan, and writing,
 * changing (picUrl "" takes the picture away) and removing my own. Each diary carries its comment and
 * like counts and whether the viewer likes it.
 */
class DiaryApi {
	private final Backend backend;

	private DiaryApi(Backend backend) {
		this.backend = backend;
	}

	static void register(final Backend backend) {
		final DiaryApi api = new DiaryApi(backend);
		backend.register("/socialdiaries/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				List<JsonObject> circle = new ArrayList<JsonObject>();
				for (JsonObject diary : backend.diaries) {
					Backend.User writer = backend.users.get(diary.get("user").getAsString());
					if (writer == me || me.followers.contains(writer.name) || writer.followers.contains(me.name)) {
						circle.add(diary);
					}
				}
				return api.page(circle, me, p);
			}
		});
		backend.register("/getdiaries/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				int childId = api.child(me, Backend.intParam(p, "childID", 0)).get("id").getAsInt();
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject diary : backend.diaries) {
					if (diary.get("childID").getAsInt() == childId) {
						list.add(diary);
					}
				}
				return list.isEmpty() ? null : api.page(list, me, p);
			}
		});
		backend.register("/getdiary/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				int childTaskId = Backend.intParam(p, "childTaskID", 0);
				for (JsonObject diary : backend.diaries) {
					if (diary.get("diaryType").getAsInt() == 1 && diary.get("childTaskID").getAsInt() == childTaskId
							&& diary.get("user").getAsString().equals(me.name)) {
						JsonObject bean = new JsonObject();
						for (String key : new String[] { "id", "picUrl", "diary", "title", "color", "updateTime" }) {
							bean.add(key, diary.get(key));
						}
						return bean;
					}
				}
				return null;
			}
		});
		backend.register("/adddiary/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				int childId = api.child(me, Backend.intParam(p, "childID", 0)).get("id").getAsInt();
				String diary = p.containsKey("diary") ? p.get("diary") : "";
				String picUrl = p.containsKey("picUrl") ? p.get("picUrl") : "";
				if (diary.trim().isEmpty() && picUrl.isEmpty()) {
					throw new StubServer.ApiError(1, "日记内容不能为空");
				}
				backend.postDiary(me.name, childId, 1, Backend.intParam(p, "childTaskID", -1), diary, picUrl);
				return null;
			}
		});
		backend.register("/updatediary/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject diary = api.mine(backend.user(p), p);
				if (p.containsKey("diary")) {
					diary.addProperty("diary", p.get("diary"));
				}
				if (p.containsKey("picUrl")) {
					diary.addProperty("picUrl", p.get("picUrl"));
				}
				diary.addProperty("updateTime", System.currentTimeMillis());
				return null;
			}
		});
		backend.register("/removediary/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.diaries.remove(api.mine(backend.user(p), p));
				return null;
			}
		});
	}

	/** The user's own child, or a child of a family the user follows. */
	private JsonObject child(Backend.User user, int id) throws StubServer.ApiError {
		for (JsonObject child : backend.children) {
			if (child.get("id").getAsInt() == id) {
				String parent = child.get("parent").getAsString();
				if (parent.equals(user.name) || backend.users.get(parent).followers.contains(user.name)) {
					return child;
				}
			}
		}
		throw new StubServer.ApiError(1, "没有这个宝宝");
	}

	/** The diary the request names by diaryID, which must be the user's own. */
	private JsonObject mine(Backend.User user, Map<String, String> p) throws StubServer.ApiError {
		int id = Backend.intParam(p, "diaryID", 0);
		for (JsonObject diary : backend.diaries) {
			if (diary.get("id").getAsInt() == id) {
				if (!diary.get("user").getAsString().equals(user.name)) {
					throw new StubServer.ApiError(1, "只能修改自己的日记");
				}
				return diary;
			}
		}
		throw new StubServer.ApiError(1, "该日记不存在");
	}

	/** {total, rows}: the diaries newest first, those older than lastID when it is given, at most size. */
	private JsonObject page(List<JsonObject> diaries, Backend.User viewer, Map<String, String> p) {
		int lastId = Backend.intParam(p, "lastID", 0);
		int size = Backend.intParam(p, "size", 10);
		JsonArray rows = new JsonArray();
		for (int i = diaries.size() - 1; i >= 0 && rows.size() < size; i--) {
			JsonObject diary = diaries.get(i);
			if (lastId == 0 || diary.get("id").getAsInt() < lastId) {
				rows.add(bean(diary, viewer));
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("total", diaries.size());
		result.add("rows", rows);
		return result;
	}

	/** A diary as the app's DiaryBean: with its writer, its child, its counts and the viewer's like. */
	private JsonObject bean(JsonObject diary, Backend.User viewer) {
		JsonObject bean = new JsonObject();
		for (String key : new String[] { "id", "childID", "childTaskID", "diaryType", "title", "taskName", "color", "colorValue", "diary", "picUrl",
				"updateTime" }) {
			bean.add(key, diary.get(key));
		}
		Backend.User writer = backend.users.get(diary.get("user").getAsString());
		bean.addProperty("userID", writer.id);
		bean.addProperty("userName", writer.name);
		bean.addProperty("userNickName", writer.nickName);
		bean.addProperty("userProfileUrl", writer.pic);
		String childName = "";
		String childPic = "";
		for (JsonObject child : backend.children) {
			if (child.get("id").getAsInt() == diary.get("childID").getAsInt()) {
				childName = child.get("childName").getAsString();
				childPic = !child.has("picture") || child.get("picture").isJsonNull() ? "" : child.get("picture").getAsString();
			}
		}
		bean.addProperty("childName", childName);
		bean.addProperty("childPic", childPic);
		int id = diary.get("id").getAsInt();
		bean.addProperty("upCount", CommentApi.count(backend.ups, 1, id, null));
		bean.addProperty("commentCount", CommentApi.count(backend.comments, 1, id, null));
		bean.addProperty("up", CommentApi.count(backend.ups, 1, id, viewer.name) > 0);
		return bean;
	}
}
