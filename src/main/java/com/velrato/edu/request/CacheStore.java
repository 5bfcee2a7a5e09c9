/*
 * Keeps JSON response caches in the app preferences. Most are stored per logged-in user, using the
 * name read from "Current_Login_User", and several keys also carry the current child id from
 * HomePageHelper, so a read only sees a write made under the same user and child. Edits follow one
 * pattern with org.json: read the string, parse it, change it, write it back. The child, task and
 * test caches hold an envelope whose "result" is an array, while the diary and community caches
 * nest their list under "result.rows". When parsing fails the stack trace is printed and nothing
 * is written.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.google.gson.Gson;
import com.velrato.edu.bean.ArticleBean;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.bean.EduvacationListBean;
import com.velrato.edu.bean.TestSecondBean;
import com.velrato.edu.util.DateWrapper;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CacheStore {
	private static final String TAG = CacheStore.class.getName();
	
	// ==================== 孩子缓存 ====================
	
	/** 获取孩子列表 */
	public static List<ChildBean> getChildList(Context context, int childType) {
		String json = readUserCache(context, "Child_List_Cache");
		List<ChildBean> list = new ArrayList<ChildBean>();
		// A blank cache yields an empty list without calling the parser; parsing and filtering by
		// childType are left to HomePageHelper.
		if (!StringUtils.isBlank(json)) {
			list = HomePageHelper.parseChildList(json, childType);
		}
		return list;
	}
	
	/** 添加孩子到列表缓存 */
	public static void addChild(Context context, String childBeanJson) {
		String json = readUserCache(context, "Child_List_Cache");
		// prependResult expects childBeanJson to be a whole response whose "result" is the child
		// object, and it returns "" when either string fails to parse, which the blank check below
		// turns into a skipped write so the existing list survives.
		String merged = prependResult(json, childBeanJson);
		if (!StringUtils.isBlank(merged)) {
			saveChildList(context, merged);
		}
	}
	
	/** 从列表缓存中移除孩子 */
	public static void removeChild(Context context, int childId) {
		String json = readUserCache(context, "Child_List_Cache");
		// removeItemByField returns null when the cache cannot be parsed, so the write is skipped;
		// it returns "" when the removed child was the only one, which clears the cache.
		String filtered = removeItemByField(json, "id", childId);
		if (filtered != null) {
			saveChildList(context, filtered);
		}
	}
	
	/** 移除指定家长的所有孩子 */
	public static void removeChildrenByParent(Context context, String parentPhone) {
		String json = readUserCache(context, "Child_List_Cache");
		
		// A blank or unparsable cache, or any entry without a "parent" string, throws into the
		// catch and leaves the cache unchanged.
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray arr = obj.getJSONArray("result");
			JSONArray filtered = new JSONArray();
			
			int idx = 0;
			for (int i = 0; i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				// idx rather than i is used so kept entries land at 0, 1, 2 with no gaps; removing
				// parent A from [A, B, A] leaves [B].
				if (!item.getString("parent").equals(parentPhone)) {
					filtered.put(idx, item);
					idx++;
				}
			}
			
			String newJson = "";
			// When no child is left the cache is set to "" instead of an empty array, which the
			// blank check in getChildList treats as no children.
			if (filtered.length() > 0) {
				obj.put("result", filtered);
				newJson = obj.toString();
			}
			saveChildList(context, newJson);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/** 更新孩子信息缓存中的指定字段 */
	public static void updateChildInfo(Context context, String childName,
			String birthday, String gender, String bloodType, String schoolAge,
			String relation, String realName, String schoolName) {
		// The user name is kept so the edited list is written back through saveChildListForUser to
		// the same user's key.
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		String json = PreferenceUtil.getUserString(context, userName, "Child_List_Cache");
		
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray arr = obj.getJSONArray("result");
			// Only the first child in the cached array is edited, and each blank argument leaves
			// that field as it is.
			JSONObject child = arr.getJSONObject(0);
			
			if (!StringUtils.isBlank(childName)) child.put("childName", childName);
			// The birthday text is converted through DateWrapper into epoch milliseconds; gender
			// and blood type names are mapped to numeric codes by ProfileOptions and stored as
			// ints.
			if (!StringUtils.isBlank(birthday)) child.put("birthday", new DateWrapper(birthday, true).getDate().getTime());
			if (!StringUtils.isBlank(gender)) child.put("gender", ProfileOptions.getGenderCode(gender).intValue());
			if (!StringUtils.isBlank(bloodType)) child.put("blood", ProfileOptions.getBloodTypeCode(bloodType).intValue());
			
			if (!StringUtils.isBlank(schoolAge)) {
				// The school-age code is looked up in preferences with the display text itself as
				// the key; the child must already hold a "schoolAge" object, or the JSONException
				// aborts the whole update with nothing saved.
				int ageCode = PreferenceUtil.getInt(context, schoolAge);
				child.getJSONObject("schoolAge").put("value", ageCode);
				child.getJSONObject("schoolAge").put("name", schoolAge);
			}
			
			if (!StringUtils.isBlank(relation)) child.put("relation", relation);
			if (!StringUtils.isBlank(realName)) child.put("realName", realName);
			if (!StringUtils.isBlank(schoolName)) child.put("schoolName", schoolName);
			
			arr.put(0, child); // re-insert modified child
			obj.put("result", arr);
			saveChildListForUser(context, userName, obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/** 为指定用户保存孩子列表 */
	public static void saveChildListForUser(Context context, String userName, String json) {
		PreferenceUtil.setUserString(context, userName, "Child_List_Cache", json);
	}
	
	/** 保存孩子列表 */
	public static void saveChildList(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		PreferenceUtil.setUserString(context, userName, "Child_List_Cache", json);
	}
	
	// ==================== 任务缓存 ====================
	
	/** 保存任务缓存 */
	public static void saveTaskCache(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		// The key is suffixed with the current child id, e.g. child 12 gives "Task_Cache_12", so
		// each child keeps its own task list under the same user.
		int childId = HomePageHelper.getCurrentBabyId(context);
		PreferenceUtil.setUserString(context, userName, "Task_Cache_" + childId, json);
	}
	
	/** 获取任务缓存 */
	public static String getTaskCache(Context context) {
		return readUserCache(context, "Task_Cache_" + HomePageHelper.getCurrentBabyId(context));
	}
	
	/** 从任务缓存中移除指定任务 */
	public static void removeTask(Context context, int taskId) {
		String json = readUserCache(context, "Task_Cache_" + HomePageHelper.getCurrentBabyId(context));
		// Tasks are matched on "childTaskID"; a null result from an unparsable cache skips the
		// write, and removing the last task stores "".
		String filtered = removeItemByField(json, "childTaskID", taskId);
		if (filtered != null) {
			saveTaskCache(context, filtered);
		}
	}
	
	// ==================== 首页列表缓存 ====================
	
	public static void saveHomePageList(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		int childId = HomePageHelper.getCurrentBabyId(context);
		PreferenceUtil.setUserString(context, userName, "Home_Page_List_" + childId, json);
	}
	
	public static String getHomePageList(Context context) {
		return readUserCache(context, "Home_Page_List_" + HomePageHelper.getCurrentBabyId(context));
	}
	
	// ==================== 日记缓存 ====================
	
	public static void saveDiaryCache(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		int childId = HomePageHelper.getCurrentBabyId(context);
		PreferenceUtil.setUserString(context, userName, "Diary_Cache_" + childId, json);
	}
	
	/** 从日记缓存中移除指定日记 */
	public static void removeDiary(Context context, int diaryId) {
		String json = readUserCache(context, "Diary_Cache_" + HomePageHelper.getCurrentBabyId(context));
		
		try {
			JSONObject obj = new JSONObject(json);
			JSONObject result = obj.getJSONObject("result");
			JSONArray rows = result.getJSONArray("rows");
			
			String newJson;
			// Removing the sole remaining diary clears the cache to "" rather than leaving an
			// object with empty rows.
			if (rows.length() == 1 && rows.getJSONObject(0).getInt("id") == diaryId) {
				newJson = "";
			} else {
				JSONArray filtered = new JSONArray();
				int idx = 0;
				// Every row whose id matches is dropped and idx keeps the rebuilt array without
				// gaps; if no row matches, the same rows are written back.
				for (int i = 0; i < rows.length(); i++) {
					JSONObject item = rows.getJSONObject(i);
					if (item.getInt("id") != diaryId) {
						filtered.put(idx, item);
						idx++;
					}
				}
				result.put("rows", filtered);
				obj.put("result", result);
				newJson = obj.toString();
			}
			if (newJson != null) {
				saveDiaryCache(context, newJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/** 更新日记缓存中的指定字段 */
	public static void updateDiary(Context context, int diaryId, Map<String, Object> fields) {
		String json = readUserCache(context, "Diary_Cache_" + HomePageHelper.getCurrentBabyId(context));
		
		try {
			JSONObject obj = new JSONObject(json);
			JSONObject result = obj.getJSONObject("result");
			JSONArray rows = result.getJSONArray("rows");
			
			if (rows != null) {
				// Only the first row with a matching id is changed; each map entry overwrites or
				// adds a field, so values must be types JSONObject accepts. With no match the
				// cache is rewritten unchanged.
				for (int i = 0; i < rows.length(); i++) {
					JSONObject item = rows.getJSONObject(i);
					if (item.getInt("id") == diaryId) {
						for (String field : fields.keySet()) {
							item.put(field, fields.get(field));
						}
						rows.put(i, item);
						break;
					}
				}
			}
			result.put("rows", rows);
			obj.put("result", result);
			saveDiaryCache(context, obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// ==================== 社区缓存 ====================
	
	public static List<DiaryBean> getCommunityList(Context context) {
		String json = readUserCache(context, "Community_Cache");
		List<DiaryBean> list = new ArrayList<DiaryBean>();
		if (!StringUtils.isBlank(json)) {
			list = DiaryManager.parseDiaryList(json);
		}
		return list;
	}
	
	public static void saveCommunityCache(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		PreferenceUtil.setUserString(context, userName, "Community_Cache", json);
	}
	
	/** 追加社区分页数据 */
	public static void appendCommunityCache(Context context, String json) {
		String existing = readUserCache(context, "Community_Cache");
		// The stored pages are read first so the new page's rows are added after them instead of
		// replacing them.
		appendCommunityPage(context, existing, json);
	}
	
	/** 更新社区缓存中的指定字段 */
	public static void updateCommunityItem(Context context, int postId, Map<String, Object> fields) {
		String json = readUserCache(context, "Community_Cache");
		
		try {
			JSONObject obj = new JSONObject(json);
			JSONObject result = obj.getJSONObject("result");
			JSONArray rows = result.getJSONArray("rows");
			
			if (rows != null) {
				// Same first-match merge as updateDiary, but on the community cache, which is
				// keyed by user only and not by child.
				for (int i = 0; i < rows.length(); i++) {
					JSONObject item = rows.getJSONObject(i);
					if (item.getInt("id") == postId) {
						for (String field : fields.keySet()) {
							item.put(field, fields.get(field));
						}
						rows.put(i, item);
						break;
					}
				}
			}
			result.put("rows", rows);
			obj.put("result", result);
			saveCommunityCache(context, obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// ==================== 活动缓存 ====================
	
	public static void saveActivityCache(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		PreferenceUtil.setUserString(context, userName, "Activity_Cache", json);
	}
	
	// ==================== 文章相关缓存 ====================
	
	public static void markArticleRead(Context context, int articleId) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		String ids = PreferenceUtil.getUserString(context, userName, "Read_Article_Id");
		
		if (StringUtils.isBlank(ids)) {
			// Ids are kept in one string with a comma before and after each, e.g. marking 7 then
			// 42 gives ",7,42,"; the leading comma is added only for the first id.
			ids = "," + articleId + ",";
		} else {
			ids = ids + articleId + ",";
		}
		PreferenceUtil.setUserString(context, userName, "Read_Article_Id", ids);
	}
	
	/** 检查文章是否已读 */
	public static boolean isArticleRead(Context context, int articleId) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		String ids = PreferenceUtil.getUserString(context, userName, "Read_Article_Id");
		
		// Wrapping the id in commas prevents partial matches: checking 4 against ",42," fails
		// because ",4," is not a substring.
		return !StringUtils.isBlank(ids) && ids.indexOf("," + articleId + ",") != -1;
	}
	
	public static void saveArticleIntroduce(Context context, String json) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		PreferenceUtil.setUserString(context, userName, "Article_Introduce", json);
	}
	
	public static ArticleBean getArticleIntroduce(Context context) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		String json = PreferenceUtil.getUserString(context, userName, "Article_Introduce");
		Gson gson = new Gson();
		// Gson maps the stored JSON straight onto ArticleBean, unlike the list caches, which are
		// edited with org.json.
		return gson.fromJson(json, ArticleBean.class);
	}
	
	/** 更新文章介绍 */
	public static void updateArticleIntroduce(Context context, Map<String, Object> fields) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		String json = PreferenceUtil.getUserString(context, userName, "Article_Introduce");
		
		try {
			JSONObject obj = new JSONObject(json);
			// Fields are merged into the top-level object, not under "result" as in the list
			// caches; a blank or unparsable cache aborts without saving.
			for (String field : fields.keySet()) {
				obj.put(field, fields.get(field));
			}
			saveArticleIntroduce(context, obj.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	// ==================== 教育列表缓存 ====================
	
	public static void saveEduvacationList(Context context, String json) {
		// Written with putString under a fixed key, with no user name in the call, unlike the
		// per-user caches above.
		PreferenceUtil.putString(context, "Eduvacation_List", json);
	}
	
	public static List<EduvacationListBean> getEduvacationList(Context context) {
		return HomePageHelper.parseEduvacationList(
				PreferenceUtil.getString(context, "Eduvacation_List"));
	}
	
	// ==================== 评估缓存 ====================
	
	public static void saveTestSecondCache(Context context, String json) {
		PreferenceUtil.putString(context, "TestSecond_Cache", json);
	}
	
	public static List<TestSecondBean> getTestSecondList(Context context) {
		return EvaluationRepository.parseTestSecondList(
				PreferenceUtil.getString(context, "TestSecond_Cache"));
	}
	
	/** 更新评估缓存中的指定字段 */
	public static void updateTestSecond(Context context, int testId, Map<String, Object> fields) {
		String json = PreferenceUtil.getString(context, "TestSecond_Cache");
		// testID identifies the entry; updateItemByField returns "" when the cache cannot be
		// parsed, and the blank check then skips the write.
		String updated = updateItemByField(fields, json, "testID", testId);
		if (!StringUtils.isBlank(updated)) {
			saveTestSecondCache(context, updated);
		}
	}
	
	/** 清空评估缓存 */
	public static void clearTestSecondCache(Context context) {
		PreferenceUtil.putString(context, "TestSecond_Cache", "");
	}
	
	// ==================== 搜索历史 ====================
	
	/** 获取搜索历史 */
	public static List<String> getSearchHistory(Context context, int searchType) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		String json = "";
		// Type 1 reads the task history and type 2 the article history; any other type reads
		// nothing and returns an empty list.
		if (searchType == 1) {
			json = PreferenceUtil.getUserString(context, userName, "Search_TASK_History");
		} else if (searchType == 2) {
			json = PreferenceUtil.getUserString(context, userName, "Search_ARTICLE_History");
		}
		// StringListToken supplies the List<String> generic type Gson needs to deserialize the
		// stored JSON array.
		return !StringUtils.isBlank(json) ? new Gson().fromJson(json, new StringListToken().getType()) : new ArrayList<String>();
	}
	
	/** 添加搜索历史 */
	public static void addSearchHistory(Context context, String keyword, int searchType) {
		List<String> history = getSearchHistory(context, searchType);
		if (history == null) {
			history = new ArrayList<String>();
		}
		// A repeated keyword is moved to the front rather than duplicated: history [a, b, c] plus
		// b becomes [b, a, c].
		if (history.contains(keyword)) {
			history.remove(keyword);
		}
		history.add(0, keyword);
		
		String json = new Gson().toJson(history);
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		
		if (searchType == 1) {
			PreferenceUtil.setUserString(context, userName, "Search_TASK_History", json);
		} else if (searchType == 2) {
			PreferenceUtil.setUserString(context, userName, "Search_ARTICLE_History", json);
		}
	}
	
	/** 清空搜索历史 */
	public static void clearSearchHistory(Context context, int searchType) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		if (searchType == 1) {
			PreferenceUtil.setUserString(context, userName, "Search_TASK_History", "");
		} else if (searchType == 2) {
			PreferenceUtil.setUserString(context, userName, "Search_ARTICLE_History", "");
		}
	}
	
	// ==================== 辅助方法 ====================
	
	/** 在 JSON 数据列表的 "result" 数组头部插入一条新记录，返回新的 JSON 字符串 */
	private static String prependResult(String existingJson, String newItemJson) {
		String merged = "";
		try {
			// The new item is the "result" object of newItemJson, so a full response must be
			// passed, not the bare item.
			JSONObject newItObj = new JSONObject(newItemJson).getJSONObject("result");
			if (!StringUtils.isBlank(existingJson)) {
				JSONObject existObj = new JSONObject(existingJson);
				JSONArray existArr = existObj.getJSONArray("result");
				JSONArray newArr = new JSONArray();
				// The new item goes to index 0 and existing items shift up by one, e.g. [A, B]
				// plus C gives [C, A, B].
				newArr.put(0, newItObj);
				for (int i = 0; i < existArr.length(); i++) {
					newArr.put(i + 1, existArr.getJSONObject(i));
				}
				existObj.put("result", newArr);
				merged = existObj.toString();
			} else {
				// With no cache yet, a fresh envelope is built with errorCode 0, message "Success"
				// and a one-item result array.
				JSONArray newArr = new JSONArray();
				newArr.put(0, newItObj);
				JSONObject newObj = new JSONObject();
				newObj.put("errorCode", 0);
				newObj.put("message", "Success");
				newObj.put("result", newArr);
				merged = newObj.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return merged;
	}
	
	/** 从 JSON 数据列表的 "result" 数组中移除指定字段值匹配的项 */
	private static String removeItemByField(String json, String field, int value) {
		// Stays null on a parse failure, which callers use to skip the write; "" means the only
		// item was removed.
		String filtered = null;
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray arr = obj.getJSONArray("result");
			// Each item must hold an int under field, or getInt throws and the method returns
			// null.
			if (arr.length() == 1 && arr.getJSONObject(0).getInt(field) == value) {
				filtered = "";
			} else {
				JSONArray newArr = new JSONArray();
				int idx = 0;
				for (int i = 0; i < arr.length(); i++) {
					JSONObject item = arr.getJSONObject(i);
					if (item.getInt(field) != value) {
						newArr.put(idx, item);
						idx++;
					}
				}
				obj.put("result", newArr);
				filtered = obj.toString();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return filtered;
	}
	
	/** 更新 JSON 数据列表中指定字段值匹配项的字段值 */
	private static String updateItemByField(Map<String, Object> fields, String json, String field, int value) {
		// Returns "" on a parse failure; otherwise it returns the whole envelope, changed or not.
		String result = "";
		try {
			JSONObject obj = new JSONObject(json);
			JSONArray arr = obj.getJSONArray("result");
			for (int i = 0; i < arr.length(); i++) {
				JSONObject item = arr.getJSONObject(i);
				if (item.getInt(field) == value) {
					for (String key : fields.keySet()) {
						item.put(key, fields.get(key));
					}
					arr.put(i, item);
					break;
				}
			}
			obj.put("result", arr);
			result = obj.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/** 将社区分页 JSON 追加到已有缓存后 */
	private static void appendCommunityPage(Context context, String existingJson, String newPageJson) {
		try {
			if (!StringUtils.isBlank(existingJson)) {
				// Both the new page and the stored cache must have "result.rows"; if either fails
				// to parse, nothing is saved.
				JSONObject newPage = new JSONObject(newPageJson);
				JSONArray newRows = newPage.getJSONObject("result").getJSONArray("rows");
				JSONObject existObj = new JSONObject(existingJson);
				JSONArray existRows = existObj.getJSONObject("result").getJSONArray("rows");
				
				// New rows are written from the current length onward, e.g. 20 cached rows plus a
				// page of 10 fill indexes 20 to 29, keeping page order.
				int offset = existRows.length();
				for (int i = 0; i < newRows.length(); i++) {
					existRows.put(offset + i, newRows.getJSONObject(i));
				}
				
				JSONObject resultObj = existObj.getJSONObject("result");
				resultObj.put("rows", existRows);
				existObj.put("result", resultObj);
				
				String merged = existObj.toString();
				if (!StringUtils.isBlank(merged)) {
					saveCommunityCache(context, merged);
				}
			} else {
				// With nothing cached, the new page is stored as is, without being parsed.
				saveCommunityCache(context, newPageJson);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/** 读取当前用户的指定缓存值 */
	private static String readUserCache(Context context, String key) {
		// Every per-user read goes through the current login name, so once the user changes, reads
		// return the new user's values.
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		return PreferenceUtil.getUserString(context, userName, key);
	}
	
	/** 清除引导缓存（遍历所有孩子，重置各孩子的引导标志） */
	public static void clearGuideCache(Context context) {
		// Only children in the cached child list are reset, each under "Is_Guide_Cache_" plus its
		// id; childType 0 is handed to the parser unchanged.
		List<ChildBean> children = getChildList(context, 0);
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		for (ChildBean bean : children) {
			PreferenceUtil.setUserBoolean(context, userName, "Is_Guide_Cache_" + bean.id, false);
		}
	}
	
	/** 标记引导已展示 */
	public static void markGuideShown(Context context) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		// The flag is per child: child 12 uses "Is_Guide_Cache_12", the same key isGuideShown
		// reads and clearGuideCache resets.
		int childId = HomePageHelper.getCurrentBabyId(context);
		PreferenceUtil.setUserBoolean(context, userName, "Is_Guide_Cache_" + childId, true);
	}
	
	/** 检查引导是否已展示 */
	public static boolean isGuideShown(Context context) {
		String userName = PreferenceUtil.getString(context, "Current_Login_User");
		int childId = HomePageHelper.getCurrentBabyId(context);
		return PreferenceUtil.getUserBoolean(context, userName, "Is_Guide_Cache_" + childId);
	}
}
