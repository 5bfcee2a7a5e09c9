package com.velrato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * The home page: its three items (two articles and a task for the child's school age), the child's
 * task plan, the education-vacation carousel and a planned task's state (removed, started, finished;
 * starting a task not yet planned adds it).
 */
class HomeApi {
	private final Backend backend;

	private HomeApi(Backend backend) {
		this.backend = backend;
	}

	static void register(final Backend backend) {
		final HomeApi api = new HomeApi(backend);
		backend.register("/homepageitems/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				if (p.containsKey("schoolAge")) {
					return api.homePageItems(Backend.intParam(p, "schoolAge", 0), 0);
				}
				JsonObject child = api.child(backend.user(p), Backend.intParam(p, "childID", 0));
				return api.homePageItems(child.getAsJsonObject("schoolAge").get("value").getAsInt(), child.get("id").getAsInt());
			}
		});
		backend.register("/tasklist/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				int childId = api.child(backend.user(p), Backend.intParam(p, "childID", 0)).get("id").getAsInt();
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject row : backend.plans) {
					if (row.get("childID").getAsInt() == childId) {
						list.add(api.childTask(row));
					}
				}
				return list;
			}
		});
		backend.register("/eduvacationlist/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				return backend.catalogueList("vacations");
			}
		});
		backend.register("/updatetask/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				int childId = api.child(backend.user(p), Backend.intParam(p, "childID", 0)).get("id").getAsInt();
				int taskId = Backend.intParam(p, "taskID", 0);
				for (Iterator<JsonObject> it = backend.plans.iterator(); it.hasNext();) {
					JsonObject row = it.next();
					if (row.get("childID").getAsInt() == childId && row.get("taskID").getAsInt() == taskId) {
						if (Backend.intParam(p, "status", -1) == 0) {
							it.remove();
						} else if (p.containsKey("status")) {
							row.addProperty("status", Backend.intParam(p, "status", 0));
						}
						if (Backend.intParam(p, "status", -1) == 3) {
							// a finished task shows in the friend circle
							backend.postDiary(backend.user(p).name, childId, 4, taskId, "", "");
						}
						return null;
					}
				}
				if (Backend.intParam(p, "status", -1) == 2) {
					backend.task(taskId);
					backend.planTask(childId, taskId);
					backend.plans.get(backend.plans.size() - 1).addProperty("status", 2);
					return null;
				}
				throw new StubServer.ApiError(1, "该任务不在计划中");
			}
		});
	}

	/** The user's own child, or one of the families the user follows; others are refused. */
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

	private boolean planned(int childId, int taskId) {
		for (JsonObject row : backend.plans) {
			if (row.get("childID").getAsInt() == childId && row.get("taskID").getAsInt() == taskId) {
				return true;
			}
		}
		return false;
	}

	/** Two articles and one task of the school age: the first task not yet in the child's plan (the last when all are). */
	private List<JsonObject> homePageItems(int schoolAge, int childId) throws StubServer.ApiError {
		List<JsonObject> items = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogueList("articles")) {
			JsonObject article = e.getAsJsonObject();
			if (article.get("schoolAge").getAsInt() == schoolAge && items.size() < 2) {
				JsonObject item = new JsonObject();
				item.addProperty("id", article.get("id").getAsInt());
				item.addProperty("type", 1);
				item.addProperty("pic", article.get("pic").getAsString());
				item.addProperty("title", article.get("title").getAsString());
				item.addProperty("description", article.get("description").getAsString());
				items.add(item);
			}
		}
		JsonObject task = null;
		for (JsonElement e : backend.catalogueList("tasks")) {
			JsonObject t = e.getAsJsonObject();
			if (t.get("schoolAge").getAsInt() == schoolAge && (task == null || planned(childId, task.get("id").getAsInt()))) {
				task = t;
			}
		}
		if (items.size() < 2 || task == null) {
			throw new StubServer.ApiError(1, "暂无内容");
		}
		JsonObject item = new JsonObject();
		item.addProperty("id", task.get("id").getAsInt());
		item.addProperty("type", 2);
		for (String key : new String[] { "pic", "description", "displayTag", "displayCount", "displayScene" }) {
			item.add(key, task.get(key));
		}
		item.add("title", task.get("name"));
		items.add(item);
		return items;
	}

	/** A plan row as the app's ChildTaskBean: the catalogue task with this child's ids and status. */
	private JsonObject childTask(JsonObject row) throws StubServer.ApiError {
		JsonObject task = backend.task(row.get("taskID").getAsInt());
		JsonObject bean = new JsonObject();
		for (String key : new String[] { "associateTag", "color", "colorValue", "displayCount", "displayScene", "displayTag", "name", "scene",
				"sceneStr", "star", "tag", "pCount", "pCountStr" }) {
			bean.add(key, task.get(key));
		}
		bean.add("childID", row.get("childID"));
		bean.add("childTaskID", row.get("childTaskID"));
		bean.add("taskID", row.get("taskID"));
		bean.add("status", row.get("status"));
		bean.addProperty("parentTaskID", 0);
		return bean;
	}
}
