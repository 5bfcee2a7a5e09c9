package com.velrato.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Articles for a school age (searched by keyword, related by tag, read one by one), the articles
 * linked from vacation pages, the vacation pages with their offers, the share links (of these, of
 * tests, tasks, diaries and the app), and the web pages the app opens in its WebView (agreement,
 * about, offers).
 */
class ArticleApi {
	private final Backend backend;

	private ArticleApi(Backend backend) {
		this.backend = backend;
	}

	static void register(final Backend backend) {
		final ArticleApi api = new ArticleApi(backend);
		backend.register("/searcharticle/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.articles(p, "keyword");
			}
		});
		backend.register("/relatedarticle/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.articles(p, "associateTag");
			}
		});
		backend.register("/socialarticle/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User viewer = api.viewer(p);
				JsonObject article = api.find("articles", Backend.intParam(p, "id", 0), "该文章不存在");
				JsonObject bean = api.listBean(article, viewer);
				bean.add("content", article.get("content"));
				bean.add("schoolAge", article.get("schoolAge"));
				return bean;
			}
		});
		backend.register("/elearticle/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				return api.find("eleArticles", Backend.intParam(p, "id", 0), "该文章不存在");
			}
		});
		backend.register("/eduvacation/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				JsonObject vacation = api.find("vacations", Backend.intParam(p, "id", 0), "该活动不存在");
				JsonObject article = api.find("eleArticles", vacation.get("eleArticleId").getAsInt(), "该文章不存在");
				JsonObject bean = vacation.deepCopy();
				bean.add("eleArticleTitle", article.get("title"));
				bean.add("eleArticleIntroduction", article.get("introduction"));
				bean.add("eleArticlePic", article.get("pic"));
				return bean;
			}
		});
		backend.register("/shareurl/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.user(p);
				int type = Backend.intParam(p, "type", 0);
				// The id each type names (api.md §12): type 3 names it taskID or childTaskID, 4 and 5 name none.
				String[][] idNames = { {}, { "testID" }, { "taskID" }, { "taskID", "childTaskID" }, {}, {}, { "testID" },
						{ "socialArticleID" }, { "eduVacationID" }, { "eleArticleID" } };
				if (type < 1 || type > 9) {
					throw new StubServer.ApiError(1, "不支持的分享类型");
				}
				String url = "http://127.0.0.1:18080/page/share?type=" + type;
				String[] names = idNames[type];
				if (names.length > 0) {
					url += "&id=" + Backend.param(p, names.length > 1 && !p.containsKey(names[0]) ? names[1] : names[0]);
				}
				if (p.containsKey("ch")) {
					url += "&ch=" + p.get("ch");
				}
				JsonObject result = new JsonObject();
				result.addProperty("url", url);
				return result;
			}
		});
		for (final JsonElement e : backend.catalogueList("pages")) {
			backend.register("/page/" + e.getAsJsonObject().get("path").getAsString(), new StubServer.Endpoint() {
				public Object handle(Map<String, String> p) {
					JsonObject page = e.getAsJsonObject();
					return page(page.get("title").getAsString(), page.get("body").getAsString());
				}
			});
		}
		backend.register("/page/vacation", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				int id = Backend.intParam(p, "id", 0);
				for (JsonElement vacation : backend.catalogueList("vacations")) {
					for (JsonElement e : vacation.getAsJsonObject().getAsJsonArray("vacations")) {
						JsonObject offer = e.getAsJsonObject();
						if (offer.get("vacationId").getAsInt() == id) {
							return page(offer.get("vacationTitle").getAsString(),
									"<p>" + offer.get("vacationPrice").getAsString() + offer.get("vacationPriceTag").getAsString() + "</p>");
						}
					}
				}
				throw new StubServer.ApiError(1, "该活动不存在");
			}
		});
	}

	private static StubServer.Page page(String title, String body) {
		return new StubServer.Page("<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
				+ "</body></html>");
	}

	/** The logged-in reader, or null for a visitor, who has no token; a wrong token is answered with 600. */
	private Backend.User viewer(Map<String, String> p) throws StubServer.ApiError {
		String token = p.get("token");
		return token == null || token.isEmpty() ? null : backend.user(p);
	}

	private JsonObject find(String list, int id, String missing) throws StubServer.ApiError {
		return backend.catalogueItem(list, id, missing);
	}

	/** The school age's articles; with the filter parameter given, those whose title or introduction holds the keyword / whose tag is it. */
	private List<JsonObject> articles(Map<String, String> p, String filter) throws StubServer.ApiError {
		Backend.User viewer = viewer(p);
		int schoolAge = Backend.intParam(p, "schoolAge", 0);
		String value = p.get(filter);
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (JsonElement e : backend.catalogueList("articles")) {
			JsonObject article = e.getAsJsonObject();
			boolean match = value == null || (filter.equals("keyword")
					? article.get("title").getAsString().contains(value) || article.get("description").getAsString().contains(value)
					: article.get("associateTag").getAsString().equals(value));
			if (article.get("schoolAge").getAsInt() == schoolAge && match) {
				list.add(listBean(article, viewer));
			}
		}
		return list;
	}

	/** An article as the app's ArticleListBean, with its comment and like counts and whether the viewer liked it. */
	private JsonObject listBean(JsonObject article, Backend.User viewer) {
		int id = article.get("id").getAsInt();
		JsonObject bean = new JsonObject();
		for (String key : new String[] { "id", "title", "pic", "tag", "associateTag" }) {
			bean.add(key, article.get(key));
		}
		bean.add("introduction", article.get("description"));
		bean.addProperty("commentCount", CommentApi.count(backend.comments, 2, id, null));
		bean.addProperty("upCount", CommentApi.count(backend.ups, 2, id, null));
		bean.addProperty("up", viewer != null && CommentApi.count(backend.ups, 2, id, viewer.name) > 0);
		return bean;
	}
}
