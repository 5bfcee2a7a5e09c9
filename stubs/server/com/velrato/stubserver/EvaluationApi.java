package com.velrato.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Tests for a child: the tests of a school age (all, by topic, by category), one test with its
 * questions, scoring a child's answers into an evaluation, reading it back, and the parents' rank.
 */
class EvaluationApi {
	private final Backend backend;

	private EvaluationApi(Backend backend) {
		this.backend = backend;
	}

	static void register(final Backend backend) {
		final EvaluationApi api = new EvaluationApi(backend);
		backend.register("/testlist/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.testList(p, null);
			}
		});
		backend.register("/relatedtest/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.testList(p, p.get("associateTag"));
			}
		});
		backend.register("/gettests/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.user(p);
				JsonObject test = api.test(Backend.intParam(p, "testID", 0));
				JsonObject bean = new JsonObject();
				for (String key : new String[] { "id", "name", "description" }) {
					bean.add(key, test.get(key));
				}
				JsonArray subjects = new JsonArray();
				for (JsonElement e : test.getAsJsonArray("subjects")) {
					JsonObject subject = e.getAsJsonObject().deepCopy();
					for (JsonElement option : subject.getAsJsonArray("options")) {
						option.getAsJsonObject().remove("score");
					}
					subjects.add(subject);
				}
				bean.add("subjects", subjects);
				return bean;
			}
		});
		backend.register("/addanswers/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject child = backend.ownChild(p);
				JsonObject test = api.test(Backend.intParam(p, "testID", 0));
				api.score(child, test, Backend.param(p, "answers"));
				// a finished test shows in the friend circle
				backend.postDiary(child.get("parent").getAsString(), child.get("id").getAsInt(), 3, test.get("id").getAsInt(), "", "");
				return null;
			}
		});
		backend.register("/getevaluation/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject row = api.evaluation(backend.ownChild(p).get("id").getAsInt(), Backend.intParam(p, "testID", 0));
				if (row == null) {
					throw new StubServer.ApiError(1, "还没有测评结果");
				}
				return row.get("evaluation");
			}
		});
		backend.register("/categoryfirst/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.user(p);
				List<JsonElement> list = new ArrayList<JsonElement>();
				for (JsonElement e : backend.catalogueList("testCategories")) {
					if (e.getAsJsonObject().get("schoolAge").getAsInt() == Backend.intParam(p, "schoolAge", 0)) {
						list.add(e);
					}
				}
				return list;
			}
		});
		backend.register("/categorysecond/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				int childId = backend.ownChild(p).get("id").getAsInt();
				List<JsonObject> list = new ArrayList<JsonObject>();
				for (JsonElement e : backend.catalogueList("tests")) {
					JsonObject test = e.getAsJsonObject();
					if (test.get("categoryFirstID").getAsInt() == Backend.intParam(p, "cf", 0)) {
						JsonObject bean = new JsonObject();
						for (String key : new String[] { "id", "name", "colorValue", "color", "categoryFirstID" }) {
							bean.add(key, test.get(key));
						}
						bean.add("testID", test.get("id"));
						bean.addProperty("status", api.evaluation(childId, test.get("id").getAsInt()) == null ? 0 : 1);
						list.add(bean);
					}
				}
				return list;
			}
		});
		backend.register("/getrank/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				// Parents are ranked by the scores of their children's evaluations; rank 1 is the best.
				Map<String, Integer> scores = new HashMap<String, Integer>();
				for (JsonObject row : backend.evaluations) {
					String parent = row.get("parent").getAsString();
					scores.put(parent, (scores.containsKey(parent) ? scores.get(parent) : 0) + row.get("score").getAsInt());
				}
				int mine = scores.containsKey(me.name) ? scores.get(me.name) : 0;
				int rank = 1;
				for (String user : backend.users.keySet()) {
					if ((scores.containsKey(user) ? scores.get(user) : 0) > mine) {
						rank++;
					}
				}
				JsonObject result = new JsonObject();
				result.addProperty("total", backend.users.size());
				result.addProperty("rank", rank);
				return result;
			}
		});
	}

	/** The school age's tests as the app's TestListBean, with the child's status (1 = done); with a tag given, only the tests of that topic. */
	private List<JsonObject> testList(Map<String, String> p, String tag) throws StubServer.ApiError {
		int childId = backend.ownChild(p).get("id").getAsInt();
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogueList("tests")) {
			JsonObject test = e.getAsJsonObject();
			if (test.get("schoolAge").getAsInt() == Backend.intParam(p, "schoolAge", 0)
					&& (tag == null || tag.isEmpty() || test.get("associateTag").getAsString().equals(tag))) {
				JsonObject bean = new JsonObject();
				for (String key : new String[] { "id", "name", "animalPic", "colorValue", "associateTag" }) {
					bean.add(key, test.get(key));
				}
				bean.addProperty("status", evaluation(childId, test.get("id").getAsInt()) == null ? 0 : 1);
				list.add(bean);
			}
		}
		return list;
	}

	/**
	 * Scores the answers ("subjectId:optionId,..."; every question answered with one of its options)
	 * and keeps the evaluation their sum reaches, replacing the child's earlier one of this test. The
	 * serial number tells how many children had taken the test when this child first did.
	 */
	private void score(JsonObject child, JsonObject test, String answers) throws StubServer.ApiError {
		Map<Integer, Integer> chosen = new HashMap<Integer, Integer>();
		for (String answer : answers.split(",")) {
			String[] pair = answer.split(":");
			if (pair.length == 2 && pair[0].trim().matches("\\d+") && pair[1].trim().matches("\\d+")) {
				chosen.put(Integer.valueOf(pair[0].trim()), Integer.valueOf(pair[1].trim()));
			}
		}
		int score = 0;
		for (JsonElement e : test.getAsJsonArray("subjects")) {
			JsonObject subject = e.getAsJsonObject();
			Integer optionId = chosen.get(subject.get("id").getAsInt());
			JsonObject option = null;
			for (JsonElement o : subject.getAsJsonArray("options")) {
				if (optionId != null && o.getAsJsonObject().get("id").getAsInt() == optionId) {
					option = o.getAsJsonObject();
				}
			}
			if (option == null) {
				throw new StubServer.ApiError(1, "请回答所有题目");
			}
			score += option.get("score").getAsInt();
		}
		JsonObject level = null;
		for (JsonElement e : test.getAsJsonArray("evaluations")) {
			JsonObject candidate = e.getAsJsonObject();
			if (candidate.get("minScore").getAsInt() <= score && (level == null || candidate.get("minScore").getAsInt() > level.get("minScore").getAsInt())) {
				level = candidate;
			}
		}
		int childId = child.get("id").getAsInt();
		int testId = test.get("id").getAsInt();
		JsonObject earlier = evaluation(childId, testId);
		int serial;
		if (earlier != null) {
			serial = earlier.getAsJsonObject("evaluation").get("testSerialNumber").getAsInt();
			backend.evaluations.remove(earlier);
		} else {
			Set<Integer> takers = new HashSet<Integer>();
			for (JsonObject row : backend.evaluations) {
				if (row.get("testID").getAsInt() == testId) {
					takers.add(row.get("childID").getAsInt());
				}
			}
			serial = takers.size() + 1;
		}
		JsonObject bean = new JsonObject();
		bean.addProperty("id", backend.nextId++);
		bean.add("childPic", child.get("picture"));
		bean.add("description", level.get("description"));
		bean.add("evaluationType", level.get("evaluationType"));
		bean.addProperty("testSerialNumber", serial);
		JsonObject article = find("articles", level.get("socialArticleID").getAsInt());
		JsonObject socialArticle = new JsonObject();
		for (String key : new String[] { "id", "title", "content" }) {
			socialArticle.add(key, article.get(key));
		}
		socialArticle.add("introduction", article.get("description"));
		socialArticle.addProperty("createTime", "2015-01-01");
		socialArticle.addProperty("updateTime", "2015-01-01");
		bean.add("socialArticle", socialArticle);
		bean.add("authority", find("authorities", level.get("authorityID").getAsInt()));
		JsonObject row = new JsonObject();
		row.addProperty("childID", childId);
		row.addProperty("testID", testId);
		row.add("parent", child.get("parent"));
		row.addProperty("answers", answers);
		row.addProperty("score", score);
		row.add("evaluation", bean);
		backend.evaluations.add(row);
	}

	/** The child's evaluation row of the test ({childID, testID, parent, answers, score, evaluation}), or null. */
	private JsonObject evaluation(int childId, int testId) {
		for (JsonObject row : backend.evaluations) {
			if (row.get("childID").getAsInt() == childId && row.get("testID").getAsInt() == testId) {
				return row;
			}
		}
		return null;
	}

	private JsonObject test(int id) throws StubServer.ApiError {
		return backend.catalogueItem("tests", id, "没有这个测评");
	}

	private JsonObject find(String list, int id) {
		for (JsonElement e : backend.catalogueList(list)) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}
}
