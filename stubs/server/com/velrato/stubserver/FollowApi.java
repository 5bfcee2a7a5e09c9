package com.velrato.stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Followers and observed families, on the users' follower lists: when A adds B as a follower of A's
 * children, B is in A's getfollowers and A in B's getobservables (and A's children in B's childlist).
 */
class FollowApi {
	private FollowApi() {
	}

	static void register(final Backend backend) {
		backend.register("/getfollowers/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				List<Object> list = new ArrayList<Object>();
				for (String name : backend.user(p).followers) {
					list.add(entry(backend.users.get(name)));
				}
				return list;
			}
		});
		backend.register("/getobservables/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				List<Object> list = new ArrayList<Object>();
				for (Backend.User owner : backend.users.values()) {
					if (owner.followers.contains(me.name)) {
						list.add(entry(owner));
					}
				}
				return list;
			}
		});
		backend.register("/searchuser/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				String prefix = Backend.param(p, "user");
				List<String> names = new ArrayList<String>();
				for (String name : backend.users.keySet()) {
					if (name.startsWith(prefix) && !name.equals(me.name)) {
						names.add(name);
					}
				}
				return names;
			}
		});
		backend.register("/addfollower/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				String name = Backend.param(p, "user");
				if (!backend.users.containsKey(name)) {
					throw new StubServer.ApiError(1, "该账号不存在");
				}
				if (name.equals(me.name)) {
					throw new StubServer.ApiError(1, "不能添加自己的账号");
				}
				if (me.followers.contains(name)) {
					throw new StubServer.ApiError(1, "该账号已经关注了宝宝");
				}
				me.followers.add(name);
				return null;
			}
		});
		backend.register("/removefollower/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				backend.user(p).followers.remove(Backend.param(p, "user"));
				return null;
			}
		});
		backend.register("/removeobservable/json", new StubServer.Endpoint() {
			public Object handle(Map<String, String> p) throws StubServer.ApiError {
				Backend.User me = backend.user(p);
				Backend.User owner = backend.users.get(Backend.param(p, "user"));
				if (owner != null) {
					owner.followers.remove(me.name);
				}
				return null;
			}
		});
	}

	/** A FollowBean / ObserverBean: the account's id and name. */
	private static Map<String, Object> entry(Backend.User user) {
		Map<String, Object> entry = new LinkedHashMap<String, Object>();
		entry.put("id", user.id);
		entry.put("name", user.name);
		return entry;
	}
}
