package com.velrato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The task library: the filters and tasks of a school age (searched by keyword, subject, number of
 * people and scene, or by topic), its hot search words, one task's detail for a child, adding tasks to
 * a child's plan, and the tasks offered after an evaluation.
 */
class TaskApi {
	private final Backend backend;

	private TaskApi(Backend backend) {
		this.backend = backend;
	}

	static void register(final Backend backend) {
		final TaskApi api = new TaskApi(backend);
		backend.register("/searchfilter/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				Map<String, List<String>> filter = new LinkedHashMap<String, List<String>>();
				filter.put("sceneFilter", new ArrayList<String>());
				filter.put("subjectFilter", new ArrayList<String>());
				filter.put("countFilter", new ArrayList<String>());
				for (JsonObject task : api.tasks(Backend.intParam(p, "schoolAge", 0))) {
					add(filter.get("sceneFilter"), task.get("sceneStr").getAsString());
					add(filter.get("subjectFilter"), task.get("tag").getAsString());
					add(filter.get("countFilter"), task.get("pCountStr").getAsString());
				}
				return filter;
			}
		});
		backend.register("/searchtask/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				String keyword = p.get("keyword");
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject task : api.tasks(Backend.intParam(p, "schoolAge", 0))) {
					boolean found = keyword == null || task.get("name").getAsString().contains(keyword)
							|| task.get("tag").getAsString().contains(keyword) || task.get("description").getAsString().contains(keyword);
					if (found && is(task, "tag", p.get("subject")) && is(task, "pCountStr", p.get("count")) && is(task, "sceneStr", p.get("scene"))) {
						list.add(api.childTask(task, Backend.intParam(p, "childID", 0)));
					}
				}
				return list;
			}
		});
		backend.register("/relatedtask/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject task : api.tasks(Backend.intParam(p, "schoolAge", 0))) {
					if (is(task, "associateTag", p.get("associateTag"))) {
						list.add(api.childTask(task, Backend.intParam(p, "childID", 0)));
					}
				}
				return list;
			}
		});
		backend.register("/hotkeywords/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) {
				List<Map<String, String>> words = new ArrayList<Map<String, String>>();
				for (JsonElement e : backend.catalogueList("hotKeywords")) {
					JsonObject entry = e.getAsJsonObject();
					if (entry.get("type").getAsInt() == Backend.intParam(p, "type", 0)
							&& entry.get("schoolAge").getAsInt() == Backend.intParam(p, "schoolAge", 0)) {
						for (JsonElement word : entry.getAsJsonArray("words")) {
							Map<String, String> item = new LinkedHashMap<String, String>();
							item.put("word", word.getAsString());
							words.add(item);
						}
					}
				}
				return words;
			}
		});
		backend.register("/taskdetailinfo/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.detail(backend.task(Backend.intParam(p, "id", 0)), Backend.intParam(p, "childID", 0));
			}
		});
		backend.register("/addtasks/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				int childId = backend.ownChild(p).get("id").getAsInt();
				for (String id : Backend.param(p, "tasks").split(",")) {
					int taskId = Integer.parseInt(id.trim());
					backend.task(taskId);
					if (api.plan(childId, taskId) == null) {
						backend.planTask(childId, taskId);
					}
				}
				return null;
			}
		});
		backend.register("/getevaluationtasks/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject child = backend.ownChild(p);
				Backend.param(p, "evaluationID");
				// The tasks that train what a test measures: those of the child's school age.
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonObject task : api.tasks(child.getAsJsonObject("schoolAge").get("value").getAsInt())) {
					JsonObject row = api.plan(child.get("id").getAsInt(), task.get("id").getAsInt());
					JsonObject item = new JsonObject();
					item.add("childTaskID", task.get("id"));
					item.addProperty("status", row == null ? 0 : row.get("status").getAsInt());
					for (String key : new String[] { "name", "color", "colorValue", "star" }) {
						item.add(key, task.get(key));
					}
					item.add("animalType", task.get("color"));
					item.add("animalPic", task.get("pic"));
					list.add(item);
				}
				return list;
			}
		});
	}

	private static void add(List<String> values, String value) {
		if (!values.contains(value)) {
			values.add(value);
		}
	}

	/** Whether the task's value is the one asked for; nothing asked matches every task. */
	private static boolean is(JsonObject task, String key, String wanted) {
		return wanted == null || wanted.isEmpty() || task.get(key).getAsString().equals(wanted);
	}

	private List<JsonObject> tasks(int schoolAge) {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogueList("tasks")) {
			if (e.getAsJsonObject().get("schoolAge").getAsInt() == schoolAge) {
				list.add(e.getAsJsonObject());
			}
		}
		return list;
	}

	/** The child's plan row for the task, or null. */
	private JsonObject plan(int childId, int taskId) {
		for (JsonObject row : backend.plans) {
			if (row.get("childID").getAsInt() == childId && row.get("taskID").getAsInt() == taskId) {
				return row;
			}
		}
		return null;
	}

	/** The task as the app's ChildTaskBean, with the child's plan id and status (0 when not planned). */
	private JsonObject childTask(JsonObject task, int childId) {
		JsonObject row = plan(childId, task.get("id").getAsInt());
		JsonObject bean = new JsonObject();
		for (String key : new String[] { "associateTag", "color", "colorValue", "displayCount", "displayScene", "displayTag", "name", "scene",
				"sceneStr", "star", "tag", "pCount", "pCountStr" }) {
			bean.add(key, task.get(key));
		}
		bean.addProperty("childID", childId);
		bean.addProperty("childTaskID", row == null ? 0 : row.get("childTaskID").getAsInt());
		bean.add("taskID", task.get("id"));
		bean.addProperty("status", row == null ? 0 : row.get("status").getAsInt());
		bean.addProperty("parentTaskID", 0);
		return bean;
	}

	/** The task's full detail (ChildTaskDetailBean): every key present, null where the catalogue has nothing. */
	private JsonObject detail(JsonObject task, int childId) {
		JsonObject row = plan(childId, task.get("id").getAsInt());
		JsonObject bean = new JsonObject();
		bean.add("recommends", task.has("recommends") ? task.get("recommends") : JsonNull.INSTANCE);
		bean.addProperty("childID", childId);
		bean.addProperty("childTaskID", row == null ? 0 : row.get("childTaskID").getAsInt());
		bean.addProperty("status", row == null ? 0 : row.get("status").getAsInt());
		for (String key : new String[] { "name", "description", "schoolAge", "time", "tool", "toolUrl", "detail", "lookOut", "observation",
				"videoScript", "tag", "associateTag", "displayTag", "scene", "sceneStr", "displayScene", "pCount", "pCountStr", "star", "color" }) {
			bean.add(key, task.has(key) ? task.get(key) : JsonNull.INSTANCE);
		}
		for (JsonElement age : backend.catalogueList("schoolAges")) {
			if (age.getAsJsonObject().get("value").equals(task.get("schoolAge"))) {
				bean.add("schoolAgeStr", age.getAsJsonObject().get("name"));
			}
		}
		bean.add("count", task.get("displayCount"));
		bean.add("displaypCount", task.get("pCountStr"));
		bean.add("picUrl", task.get("pic"));
		bean.add("taskID", task.get("id"));
		bean.add("finishDate", JsonNull.INSTANCE);
		bean.add("videoUrl", JsonNull.INSTANCE);
		bean.addProperty("type", 1);
		bean.addProperty("shareUrl", "http://127.0.0.1:18080/page/task/" + task.get("id").getAsInt());
		bean.addProperty("createTime", 1420070400000L);
		bean.add("tag1", JsonNull.INSTANCE);
		bean.add("tag2", JsonNull.INSTANCE);
		bean.add("tag3", JsonNull.INSTANCE);
		bean.addProperty("productType", 0);
		return bean;
	}
}
