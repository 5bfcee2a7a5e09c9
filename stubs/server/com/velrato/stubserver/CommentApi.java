package com.velrato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Comments and likes ("ups") on posts, postType 1 a diary and 2 an article: the lists (read base,
 * newest first, paged by lastID) and the writes (write base; a like is taken back and my own comment
 * deleted with DELETE).
 */
class CommentApi {
	private final Backend backend;

	private CommentApi(Backend backend) {
		this.backend = backend;
	}

	static void register(final Backend backend) {
		final CommentApi api = new CommentApi(backend);
		backend.register("/read/comment", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.page(backend.comments, backend.user(p), p);
			}
		});
		backend.register("/read/up", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.page(backend.ups, backend.user(p), p);
			}
		});
		backend.register("POST /write/comment", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject comment = api.row(backend.user(p), p);
				comment.addProperty("content", Backend.param(p, "content"));
				backend.comments.add(comment);
				return null;
			}
		});
		backend.register("DELETE /write/comment", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User user = backend.user(p);
				int id = Backend.intParam(p, "id", 0);
				for (Iterator<JsonObject> it = backend.comments.iterator(); it.hasNext();) {
					JsonObject row = it.next();
					if (row.get("id").getAsInt() == id) {
						if (!row.get("user").getAsString().equals(user.name)) {
							throw new StubServer.ApiError(1, "只能删除自己的评论");
						}
						it.remove();
						return null;
					}
				}
				throw new StubServer.ApiError(1, "该评论不存在");
			}
		});
		backend.register("POST /write/up", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject up = api.row(backend.user(p), p);
				if (count(backend.ups, up.get("postType").getAsInt(), up.get("postID").getAsInt(), up.get("user").getAsString()) > 0) {
					throw new StubServer.ApiError(1, "已经赞过了");
				}
				backend.ups.add(up);
				return null;
			}
		});
		backend.register("DELETE /write/up", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject up = api.row(backend.user(p), p);
				for (Iterator<JsonObject> it = backend.ups.iterator(); it.hasNext();) {
					JsonObject row = it.next();
					if (same(row, up.get("postType").getAsInt(), up.get("postID").getAsInt()) && row.get("user").equals(up.get("user"))) {
						it.remove();
						return null;
					}
				}
				throw new StubServer.ApiError(1, "还没有赞过");
			}
		});
	}

	/** The rows (comments or ups) on the post, by the user when one is given. */
	static int count(List<JsonObject> rows, int postType, int postId, String user) {
		int n = 0;
		for (JsonObject row : rows) {
			if (same(row, postType, postId) && (user == null || row.get("user").getAsString().equals(user))) {
				n++;
			}
		}
		return n;
	}

	private static boolean same(JsonObject row, int postType, int postId) {
		return row.get("postType").getAsInt() == postType && row.get("postID").getAsInt() == postId;
	}

	/** A new row by the user on the post the request names, which must exist. */
	private JsonObject row(Backend.User user, Map<String, String> p) throws StubServer.ApiError {
		int postType = Backend.intParam(p, "postType", 0);
		int postId = Backend.intParam(p, "postID", 0);
		if (!exists(postType, postId)) {
			throw new StubServer.ApiError(1, "该内容不存在");
		}
		JsonObject row = new JsonObject();
		row.addProperty("id", backend.nextId++);
		row.addProperty("postType", postType);
		row.addProperty("postID", postId);
		row.addProperty("user", user.name);
		row.addProperty("createDate", System.currentTimeMillis());
		return row;
	}

	private boolean exists(int postType, int postId) {
		if (postType == 1) {
			for (JsonObject diary : backend.diaries) {
				if (diary.get("id").getAsInt() == postId) {
					return true;
				}
			}
		}
		if (postType == 2) {
			for (JsonElement e : backend.catalogueList("articles")) {
				if (e.getAsJsonObject().get("id").getAsInt() == postId) {
					return true;
				}
			}
		}
		return false;
	}

	/** {total, rows}: the post's rows newest first, those older than lastID when it is given, at most size. */
	private JsonObject page(List<JsonObject> rows, Backend.User viewer, Map<String, String> p) {
		int postType = Backend.intParam(p, "postType", 0);
		int postId = Backend.intParam(p, "postID", 0);
		int lastId = Backend.intParam(p, "lastID", 0);
		int size = Backend.intParam(p, "size", 10);
		JsonArray page = new JsonArray();
		for (int i = rows.size() - 1; i >= 0; i--) {
			JsonObject row = rows.get(i);
			if (same(row, postType, postId) && (lastId == 0 || row.get("id").getAsInt() < lastId) && page.size() < size) {
				page.add(bean(row, viewer));
			}
		}
		JsonObject result = new JsonObject();
		result.addProperty("total", count(rows, postType, postId, null));
		result.add("rows", page);
		return result;
	}

	/** A row as the app's CommentBean / UpBean: the writer as {name, nickName, picUrl}, and whether the viewer may delete it. */
	private JsonObject bean(JsonObject row, Backend.User viewer) {
		JsonObject bean = new JsonObject();
		bean.add("id", row.get("id"));
		bean.add("createDate", row.get("createDate"));
		if (row.has("content")) {
			bean.add("content", row.get("content"));
			bean.addProperty("deletable", row.get("user").getAsString().equals(viewer.name));
		}
		Backend.User writer = backend.users.get(row.get("user").getAsString());
		JsonObject user = new JsonObject();
		user.addProperty("name", writer.name);
		user.addProperty("nickName", writer.nickName);
		user.addProperty("picUrl", writer.pic);
		bean.add("user", user);
		return bean;
	}
}
