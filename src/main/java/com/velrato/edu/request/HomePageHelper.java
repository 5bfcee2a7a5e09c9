/*
 * Loads home-page, child-list and vacation data either from CacheStore or from the server, and
 * keeps the current child's selections in preferences. Asynchronous loaders start a worker thread
 * with a task and a Handler that reports back to a ResultCallback; synchronous fetchers and
 * parsers run on the calling thread and return lists or status codes. Successful non-empty
 * responses are written to CacheStore, so the offline paths and the guide-shown path can rebuild
 * the same data later. It also binds one child-task row in a list and decides whether a paused
 * guide has expired.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velrato.edu.R;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.bean.EduvacationListBean;
import com.velrato.edu.bean.HomePageItemBean;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.DateWrapper;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageHelper extends AccountBase{

	/**
	 * Also used by ChildListTask and EduvacationListTask to tag their request logs.
	 */
	static final String TAG = HomePageHelper.class.getName();

	/**
	 * Shows a non-empty cached list first, then refreshes from the network if connected. Example:
	 * with 5 cached items and the network up, the callback gets the 5 items at once; the handler
	 * then discards the fresh result, which the task still writes to the cache. With an empty
	 * cache and no network, the callback is never called.
	 */
	public static void loadEduvacationList(final Context context, final ResultCallback callback){
		boolean cached = false;
		final List<EduvacationListBean> eduvacationListBean = CacheStore.getEduvacationList(context);
		if(eduvacationListBean != null && eduvacationListBean.size() > 0){
			callback.onResult(eduvacationListBean);
			cached = true;
		}
		if(isNetworkConnected(context)){
			final Handler handler = new EduvacationListHandler(cached, callback);
			final Thread thread = new Thread(new EduvacationListTask(handler, context));
			thread.start();
		}

	}
	
	/**
	 * Runs the child-list request on the calling thread and only refreshes the cache; nothing is
	 * returned, and a failure or an empty list leaves the cache as it was.
	 */
	public static void refreshChildList(final Context context, final int childType){
		final String token = LoginManager.getToken(context);
		final Resources res = context.getResources();
		final String url = String.format(res.getString(2131165263) + "childlist/json?token=%s&childType=%d&ver=%d", token, 0, 1);
		Log.i(TAG, url);
		final String resp = HttpUtils.requestGet(context, url);
		if (JsonResponseChecker.isSuccess(resp)) {
			List<ChildBean> list = parseChildList(resp, childType);
			if (list.size() > 0) {
                CacheStore.saveChildList(context, resp);
            }
		}
	}
	
	/**
	 * Fetches the child list with a URL-encoded token and caches the response under the given key.
	 */
	public static List<ChildBean> fetchChildList(final Context context, final String token, final String cacheKey, final int childType){
		// Returns the parsed list, which may be empty, when the response checks as successful, and
		// null otherwise; the response is stored under cacheKey only when at least one child was
		// parsed.
		try {
			// Encoding keeps a token that contains reserved characters such as & or = intact
			// inside the query string.
			final String encodedToken = URLEncoder.encode(token, "UTF-8");
			final String url = String.format(context.getResources().getString(2131165263) + "childlist/json?token=%s&childType=%d&ver=%d", encodedToken, 0, 1);
			Log.i(TAG, url);
			final String resp = HttpUtils.requestGet(context, url);
			if (JsonResponseChecker.isSuccess(resp)) {
				final List<ChildBean> list = parseChildList(resp, childType);
				if (list.size() > 0) {
					CacheStore.saveChildListForUser(context, cacheKey, resp);
				}
				return list;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Turns a response into ChildBean objects, keeping every child when childType is 0 and
	 * otherwise only those whose childType equals it; for example, a filter of 2 over entries of
	 * types 1, 2 and 2 yields two beans. A blank input, or a "result" holding the text null,
	 * yields an empty list, never null.
	 */
	public static List<ChildBean> parseChildList(String result, int childType) {
		ChildBean bean;
		List<ChildBean> childBeanList = new ArrayList<ChildBean>();
		if(StringUtils.isBlank(result))return childBeanList;
		try {
			final JSONObject json = new JSONObject(result);
			String rResult = json.getString("result");
			if (!rResult.equals("null")) {
				// getString succeeded, so "result" exists; getJSONArray throws if it is not an
				// array, which ends the parse with an empty list.
				final JSONArray arr = json.getJSONArray("result");
				for (int i = 0; i < arr.length(); i++) {
					final JSONObject jsonObject = arr.getJSONObject(i);
					bean = new ChildBean();
					// Every key read here with getInt or getString is required: a missing key
					// throws, and the returned list holds only the children parsed before that
					// entry.
					bean.id = jsonObject.getInt("id");
					bean.userID = jsonObject.getInt("userID");
					bean.childName = jsonObject.getString("childName");
					
					bean.schoolAgeValue = jsonObject.getJSONObject("schoolAge").getInt("value");
					bean.schoolAgeName = jsonObject.getJSONObject("schoolAge").getString("name");
					bean.gender = jsonObject.getInt("gender");
					// Optional fields are copied only when their string form passes the validity
					// check; otherwise the bean keeps its defaults.
					if (StringUtils.isValidString(jsonObject.getString("birthday"))) {
						bean.birthday = jsonObject.getLong("birthday");
					}
					bean.blood = jsonObject.getInt("blood");
					if (StringUtils.isValidString(jsonObject.getString("picture"))) {
						bean.picture = jsonObject.getString("picture");
					}
					if(StringUtils.isValidString(jsonObject.getString("relation"))){
						bean.relation = jsonObject.getString("relation");
					}
					bean.childType = jsonObject.getInt("childType");
					bean.parent = jsonObject.getString("parent");
					if (StringUtils.isValidString(jsonObject.getString("realName"))) {
						bean.name = jsonObject.getString("realName");
					}
					if(StringUtils.isValidString(jsonObject.getString("schoolName"))){
						bean.school = jsonObject.getString("schoolName");
					}
					if (childType == 0 || childType == bean.childType) {
						childBeanList.add(bean);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return childBeanList;
	}
	
	/**
	 * Maps the "result" field to vacation beans with Gson; a blank input or a JSON error returns
	 * an empty list.
	 */
	public static List<EduvacationListBean> parseEduvacationList(String result){
		EduvacationListBean bean;
		List<EduvacationListBean> vacationList = new ArrayList<EduvacationListBean>();
		if(StringUtils.isBlank(result))return vacationList;
		try {
			String rResult = "";
			final JSONObject json = new JSONObject(result.toString());
			rResult = json.getString("result");
			final Gson gson = new Gson();
			if(StringUtils.isValidString(rResult)){
				vacationList =  gson.fromJson(rResult, new EduvacationListToken().getType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return vacationList;
	}
	
	/**
	 * Online, it shows a loading dialog and fetches on a worker thread, with ChildListHandler
	 * delivering the list; offline, it hands CacheStore's list to the same callback synchronously.
	 */
	public static void loadChildList(final Context context, final int childType, final ResultCallback resultCallback){
		if(isNetworkConnected(context)){
			final LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, context.getResources().getString(R.string.tips_loading_progress), true, false, null);
			final Handler handler = new ChildListHandler(dialog, resultCallback, context);
			final Thread thread = new Thread(new ChildListTask(handler, context, childType));
			thread.start();
		}else{
			final List<ChildBean> childList = CacheStore.getChildList(context, 0);
			resultCallback.onResult(childList);
		}
	}
	
	/**
	 * Offline, the null result is posted with a 300 ms delay through a Handler bound to the
	 * calling thread's looper, so the callback runs after this method returns, and the calling
	 * thread must have a Looper.
	 */
	public static void loadHomePage(final Context context, final int account, final boolean hasActivity, final ResultCallback callback){
		if(checkNetworkSilently(context)){
			fetchHomePage(context, account, hasActivity, callback);
		}else {
			final Handler handler = new EmptyResultHandler(callback);
			handler.sendMessageDelayed(handler.obtainMessage(), 300l);
		}
	}	
	
	/**
	 * Once the guide has been shown, home data comes only from the cache and is delivered
	 * synchronously, even when online. Before that, it is fetched behind a dialog, or null is
	 * delivered when there is no network.
	 */
	public static void loadHomePageData(final Context context, final int account, final boolean hasActivity, final ResultCallback callback) {
		boolean isGuideShown = CacheStore.isGuideShown(context);
		if(isGuideShown){
			Map<String, Object> map=new HashMap<String,Object>();
			loadCachedHomePage(context, account, map, hasActivity);
			callback.onResult(map);
		}else{
			if(checkNetworkSilently(context)){
				fetchHomePage(context, account, hasActivity, callback);
			}else{
				callback.onResult(null);
			}
		}
	}
	/**
	 * Fills map from the cached home-page response and, when hasActivity is false, also from the
	 * cached task list; a JSON error leaves map partly or wholly empty. It always returns 0.
	 */
	public static int loadCachedHomePage(final Context context, final int account,
			Map<String, Object> map, final boolean hasActivity) {
		
		String results = CacheStore.getHomePageList(context);
		String result;
		try {
			result = new JSONObject(results).getString("result");
			final Gson gson = new Gson();
			final List<HomePageItemBean> items = gson.fromJson(result, new HomePageItemListToken().getType());
			if (hasActivity) {
				map.put("Home_Page_Items", items);
			} else {
				final String resp = CacheStore.getTaskCache(context);
				final String jsonResult = new JSONObject(resp).getString("result");
				final Type type = new ChildTaskListCacheToken().getType();
				List<ChildTaskBean> tasks = new ArrayList<ChildTaskBean>();
				// An invalid cached task result keeps tasks as an empty list, so Child_Task_List
				// is at least empty in that case.
				if (StringUtils.isValidString(jsonResult)) {
					tasks = gson.fromJson(jsonResult, type);
				}
				map.put("Home_Page_Items", items);
				map.put("Child_Task_List", tasks);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return 0;
	}




	/**
	 * The dialog is created on the calling thread before the worker starts, and it is handed to
	 * ProgressResultHandler together with the callback.
	 */
	private static void fetchHomePage(final Context context,
			final int account, final boolean hasActivity, final ResultCallback callback) {
		final LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, context.getResources().getString(R.string.tips_loading_progress), true, false, null);
		final Handler handler = new ProgressResultHandler(dialog, callback, context);
		final Thread thread = new Thread(new HomePageFetchTask(handler, context, account, hasActivity));
		thread.start();
	}

	
	/**
	 * Makes the home-page request on the calling thread, plus the task-list request when
	 * hasActivity is false, then fills model and returns a status: 0 success, 1 empty response, 2
	 * bad data or server error, 9 server error 600. For example, a response that parses to only 2
	 * items gives 2, and nothing is cached.
	 */
	public static int fetchHomePageItems(final Context context, final int account, final Map<String, Object> model, final boolean hasActivity) {
		final String token = LoginManager.getToken(context);
		final Resources res = context.getResources();
		String url;
		int errorCode;
		boolean isVisitUser = PreferenceUtil.getBoolean(context, "Is_Visit_User");
		// Visitor users are queried by the stored school-age id instead of by token and child id.
		if(isVisitUser){
			int schoolAgeId=getCurrentBabySchoolage(context);
			url = String.format(res.getString(2131165263) + "homepageitems/json?schoolAge=%d",schoolAgeId);
		}else{
			url = String.format(res.getString(2131165263) + "homepageitems/json?token=%s&childID=%d", LoginManager.getToken(context), account);
		}
		
		Log.i(TAG, url);
		final String resp = HttpUtils.requestGet(context, url);
		List<ChildTaskBean> tasks;
		List<HomePageItemBean> items = new ArrayList<HomePageItemBean>();
		try {
			if (!StringUtils.isBlank(resp)) {
				final JSONObject json = new JSONObject(resp);
				final int ec = json.getInt("errorCode");
				if (ec == 0) {
					final String result = json.getString("result");
					final Gson gson = new Gson();
					final Type type = new HomePageItemListToken().getType();
					if (StringUtils.isValidString(result)) {
						items = gson.fromJson(result, type);
					}
					// Exactly three items are required; any other count counts as bad data before
					// the caches or the model are touched.
					if (!(items.size() == 3)) {
						errorCode = 2;
					} else {
						if (hasActivity) {
							model.put("Home_Page_Items", items);
							// Caches are written and the guide is marked shown only after full
							// success, which makes later loadHomePageData calls read from the
							// cache.
							CacheStore.saveHomePageList(context, resp);
							CacheStore.markGuideShown(context);
							errorCode = 0;
						} else {
							// The second request reuses the same token and child id; both
							// responses are cached together so loadCachedHomePage can rebuild both
							// lists.
							final String url2 = String.format(res.getString(2131165263) + "tasklist/json?token=%s&childID=%d", token, account);
							Log.i(TAG, url2);
							final String resp2 = HttpUtils.requestGet(context, url2);
							if (!StringUtils.isBlank(resp2)) {
								final JSONObject json2 = new JSONObject(resp2);
								final int ec2 = json2.getInt("errorCode");
								if (ec2 == 0) {
									final String jsonResult = json2.getString("result");
									tasks = new ArrayList<ChildTaskBean>();
									if (StringUtils.isValidString(jsonResult)) {
										tasks = gson.fromJson(jsonResult, new ChildTaskListToken().getType());
									}
									
									model.put("Home_Page_Items", items);
									model.put("Child_Task_List", tasks);
									CacheStore.saveHomePageList(context, resp);
									CacheStore.saveTaskCache(context, resp2);
									CacheStore.markGuideShown(context);
									errorCode = 0;
								} else {
									if(ec2==600){
										errorCode=9;
									}else{
										errorCode = 2;
									}
								}
							} else {
								errorCode = 1;
							}
						}
					}
				} else {
					// Server error 600 maps to 9 in both requests, the code that ChildListHandler
					// and LoadingDialogHandler treat as an expired session.
					if(ec==600){
						errorCode=9;
					}else{
						errorCode = 2;
					}
				}
			} else {
				errorCode = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			errorCode = 2;
		}
		return errorCode;
	}

	/**
	 * Each current-baby value lives under its own preference key and is read back by the matching
	 * getter; the setter and getter of a pair must keep the same key string.
	 */
	public static void setCurrentBaby(final Context context, final String baby){
		PreferenceUtil.putString(context, "Current_Baby", baby);
	}
	
	public static String getCurrentBaby(final Context context){
		return PreferenceUtil.getString(context, "Current_Baby");
	}
	
	public static void setCurrentBabyId(final Context context, final int babyId){
		PreferenceUtil.putInt(context, "Current_Baby_Id", babyId);
	}
	
	public static int getCurrentBabyId(final Context context){
		return PreferenceUtil.getInt(context, "Current_Baby_Id");
	}
	
	public static void setCurrentSelectId(final Context context, final int selectId){
		PreferenceUtil.putInt(context, "Current_Select_Id", selectId);
	}
	
	public static int getCurrentSelectId(final Context context){
		return PreferenceUtil.getInt(context, "Current_Select_Id");
	}
	
	public static void setCurrentBabyGender(final Context context, final int gender){
		PreferenceUtil.putInt(context, "Current_Baby_Gender", gender);
	}
	
	public static int getCurrentBabyGender(final Context context){
		return PreferenceUtil.getInt(context, "Current_Baby_Gender");
	}
	public static void setCurrentBabyBirthday(final Context context, final long birthday){
		PreferenceUtil.putLong(context, "Current_Baby_Birthday", birthday);
	}
	
	public static long getCurrentBabyBirthday(final Context context){
		return PreferenceUtil.getLong(context, "Current_Baby_Birthday");
	}
	
	public static void setCurrentBabySchoolage(final Context context, final int schoolage){
		PreferenceUtil.putInt(context, "Current_Baby_Schoolage", schoolage);
	}
	
	public static int getCurrentBabySchoolage(final Context context){
		return PreferenceUtil.getInt(context, "Current_Baby_Schoolage");
	}
	
	public static void setCurrentBabySchoolageStr(final Context context, final String str){
		PreferenceUtil.putString(context, "Current_Baby_Schoolage_Str", str);
	}
	
	public static String getCurrentBabySchoolageStr(final Context context){
		return PreferenceUtil.getString(context, "Current_Baby_Schoolage_Str");
	}
	
	public static void setCurrentBabyPicture(final Context context, final String picture){
		PreferenceUtil.putString(context, "Current_Baby_Picture", picture);
	}
	
	public static String getCurrentBabyPicture(final Context context){
		return PreferenceUtil.getString(context, "Current_Baby_Picture");
	}
	
	public static void setCurrentBabyChildType(final Context context, int childType){
		PreferenceUtil.putInt(context, "Current_Baby_Childtype", childType);
	}
	
	/**
	 * 儿童任务绘制
	 */
	public static void bindChildTaskView(final Context context, final ViewHolder holder, final ChildTaskBean task){
		final TextView tv = holder.findView(R.id.task_color);//颜色
		// The stored color value gets a leading hash before parsing; Color.parseColor throws on a
		// string it cannot read.
		tv.setBackgroundColor(Color.parseColor("#" + task.getColorValue()));
		
		final LinearLayout smallStars = holder.findView(R.id.task_smallstars);//星星
		// Clearing first stops stars from piling up when the view holder is reused for another
		// row.
		smallStars.removeAllViewsInLayout();
		smallStars.addView(TaskApi.createSmallStars(context, task.getStar()));
		
		final TextView name = holder.findView(R.id.task_name);//名字
		final TextView tag = holder.findView(R.id.task_tags);//标签，次数，场景
		final ImageView photo = holder.findView(R.id.task_imgurl);//图片
		
		String _name = task.getName();
		//若标题大于12个字，则多余部分直接截取
		if(_name.length() > 12){
			// For example, a 15-character name keeps characters 0 to 11 and gains "...", so 15
			// characters are shown.
			_name = _name.substring(0, 12) + "...";
		}
		
		// Tag, count and scene are appended in that order, each followed by two spaces when not
		// blank; with only a count of "3", the label is "3  ".
		String _tags = "";
		final String _tag = task.getDisplayTag();
		if(!StringUtils.isBlank(_tag)){
			_tags = _tag + "  ";
		}
		
		final String _count = task.getDisplayCount();
		if(!StringUtils.isBlank(_count)){
			_tags = _tags + _count + "  ";
		}
		
		final String _scene = task.getDisplayScene();
		if(!StringUtils.isBlank(_scene)){
			_tags = _tags + _scene + "  ";
		}
		
		name.setText(_name);
		tag.setText(_tags);
		// Statuses 2 and 3 each show their own flag image; any other status hides the image, which
		// also resets a reused row.
		if(task.getStatus() == 2){
			photo.setImageResource(R.drawable.hd_huo_task_flag_img);
			photo.setVisibility(View.VISIBLE);
		} else if(task.getStatus() == 3){
			photo.setImageResource(R.drawable.hd_check_task_flag_img);
			photo.setVisibility(View.VISIBLE);
		} else {
			photo.setVisibility(View.GONE);
		}
	}

	public static void setGuidePauseTime(final Context context, final long time) {
		PreferenceUtil.putLong(context, "Guide_Pause_Time", time);
	}

	public static long getGuidePauseTime(final Context context) {
		return PreferenceUtil.getLong(context, "Guide_Pause_Time");
	}
	
	public static void setGuideFreshState(final Context context, final boolean isFresh){
		PreferenceUtil.putBoolean(context , "Guide_Fresh_State", isFresh);
	}
	
	public static boolean getGuideFreshState(final Context context){
		return PreferenceUtil.getBoolean(context, "Guide_Fresh_State");
	}
	/**
	 * Returns false when the stored pause time is 0; otherwise it compares the difference from
	 * getTimeDiff, in the unit chosen by its third argument, with 2*3600 = 7200.
	 */
	public static boolean isGuideExpired(final Context context){
		long endTime=System.currentTimeMillis();
		long beginTime=getGuidePauseTime(context);
		if(beginTime==0){
			return false;
		}
		final DateWrapper dt1 = new DateWrapper(beginTime);
		final DateWrapper dt2 = new DateWrapper(endTime);
		long timediff=DateWrapper.getTimeDiff(dt1, dt2, 13);
		if(timediff>=2*3600){
			return true;
		}
		return false;
	}
	/**
	 * Requests 30 recommendations on the calling thread; on success it caches the response and
	 * sets the guide fresh flag, and on failure it changes nothing.
	 */
	public static void loadRecommend(final Context context) {
		final String token=LoginManager.getToken(context);
		final Resources res = context.getResources();
		final int count=30;
		String url = String.format(res.getString(2131165263) + "recommend/json?token=%s&num=%d", token,count);
		Log.i(TAG, url);
		final String resp=HttpUtils.requestGet(context, url);
		if (JsonResponseChecker.isSuccess(resp)) {
			CacheStore.saveActivityCache(context, resp);
			setGuideFreshState(context, true);
		} 
	}
}
