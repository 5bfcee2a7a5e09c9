/*
 * Static helpers behind the diary screens: parsing diary list JSON, loading, adding, editing and
 * deleting diaries, validating diary text, and showing share popups. loadDiaryList sends its
 * request through requestWithDialog with a callback object. loadDiaries, editDiary and addDiary
 * each build a loading dialog, wrap it with the ResultCallback in a handler, and run a task object
 * on a new Thread. Paging positions live in user preferences under the name stored as
 * Current_Login_User: one key for the community list and one per child.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.customview.ActionPopupWindow;
import com.velrato.edu.customview.ChoiceDialog;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import static com.velrato.edu.util.ToastUtils.showToast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DiaryManager extends AccountBase {
	/**
	 * Shared by the three popup methods; each call replaces it, so it refers only to the latest
	 * popup.
	 */
	static ActionPopupWindow dialog;
	public static final String TAG = DiaryManager.class.getName();

	/**
	 * Community list paging position for the current login user; setLastId writes the same key.
	 */
	public static int getLastId(Context context) {
		return PreferenceUtil.getUserInt(context,
				PreferenceUtil.getString(context, "Current_Login_User"),
				"Community_Last_Id");
	}

	/**
	 * Any JSONException, such as a row missing one of the keys read below, stops the loop and
	 * returns the rows parsed so far, so malformed input yields an empty list.
	 */
	public static List<DiaryBean> parseDiaryList(String JsonResult) {
		List<DiaryBean> diaryList = new ArrayList<DiaryBean>();
		try {
			JSONArray array = new JSONObject(JsonResult)
					.getJSONObject("result").getJSONArray("rows");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					DiaryBean diaryBean = new DiaryBean();
					diaryBean.setId(object.getInt("id"));
					diaryBean.setUserID(object.getInt("userID"));
					// Most string fields fall back to an empty string when the value is not a
					// valid string.
					if (StringUtils.isValidString(object
							.getString("userNickName"))) {
						diaryBean.setUserNickName(object
								.getString("userNickName"));
					} else {
						diaryBean.setUserNickName("");
					}
					if (StringUtils.isValidString(object
							.getString("userName"))) {
						diaryBean.setUserName(object.getString("userName"));
					} else {
						diaryBean.setUserName("");
					}
					if (StringUtils.isValidString(object
							.getString("userProfileUrl"))) {
						diaryBean.setUserProfileUrl(object
								.getString("userProfileUrl"));
					} else {
						diaryBean.setUserProfileUrl("");
					}
					if (StringUtils
							.isValidString(object.getString("picUrl"))) {
						diaryBean.setPicUrl(object.getString("picUrl"));
					} else {
						diaryBean.setPicUrl("");
					}
					if (StringUtils.isValidString(object.getString("diary"))) {
						diaryBean.setDiary(object.getString("diary"));
					} else {
						diaryBean.setDiary("");
					}

					if (StringUtils.isValidString(object.getString("title"))) {
						diaryBean.setTitle(object.getString("title"));
					} else {
						diaryBean.setTitle("");
					}
					diaryBean.setColor(object.getInt("color"));
					// colorValue and childName have no else branch, so they stay null when
					// invalid.
					if (StringUtils.isValidString(object
							.getString("colorValue"))) {
						diaryBean.setColorValue(object
								.getString("colorValue"));
					}
					diaryBean.setChildID(object.getInt("childID"));

					if (StringUtils.isValidString(object
							.getString("childName"))) {
						diaryBean.setChildName(object
								.getString("childName"));
					}
					if (StringUtils.isValidString(object
							.getString("childPic"))) {
						diaryBean.setChildPic(object.getString("childPic"));
					} else {
						diaryBean.setChildPic("");
					}
					diaryBean.setUpdateTime(object.getLong("updateTime"));
					diaryBean.setChildTaskID(object.getInt("childTaskID"));
					diaryBean.setDiaryType(object.getInt("diaryType"));
					if (StringUtils.isValidString(object
							.getString("taskName"))) {
						diaryBean.setTaskName(object.getString("taskName"));
					} else {
						diaryBean.setTaskName("");
					}
					// These three fill the counters inherited from CommentAndUpBaseBean.
					diaryBean.setUpCount(object.getInt("upCount"));
					diaryBean.setCommentCount(object
							.getInt("commentCount"));
					diaryBean.setUp(object.getBoolean("up"));
					diaryList.add(diaryBean);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return diaryList;
	}

	public static void setLastId(Context context, int last_id) {
		PreferenceUtil.setUserInt(
				context,
				PreferenceUtil.getString(context, "Current_Login_User"),
				"Community_Last_Id", last_id);
	}

	/**
	 * layoutId must name a view in the activity's layout: it is the parent the popup is shown on,
	 * at bottom centre.
	 */
	public static void showPopup(Activity activity, String diaryDetailName,
			Bitmap bitmap, int layoutId, String picUrl) {
		dialog = new ActionPopupWindow(activity,
				new ShareClickListener(diaryDetailName, activity, bitmap,
						picUrl));
		dialog.showAtLocation((View) activity.findViewById(layoutId),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	public static void showEditPopup(Activity activity, String title,
			String diaryDetailName, Bitmap bitmap, int layoutId, String picUrl,
			boolean isImage) {
		dialog = new ActionPopupWindow(activity,
				new ShareDialogClickListener(diaryDetailName, activity, bitmap,
						picUrl, isImage, title));
		dialog.showAtLocation((View) activity.findViewById(layoutId),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Requests a page of 10 community diaries after lastId with the login token and ver 1;
	 * DiaryListCallback receives isRefresh and the callback.
	 */
	public static void loadDiaryList(Context context, int lastId,
			boolean isRefresh, ResultCallback callback) {
		if (checkNetworkSilently(context)) {
			String token = LoginManager.getToken(context);
			String url = String
					.format(context.getResources().getString(R.string.server_url)
							+ "socialdiaries/json?token=%s&lastID=%d&size=%d&ver=%d",
							token, lastId, 10, 1);
			requestWithDialog(context, url, new DiaryListCallback(isRefresh,
					context, callback));
		} else {
			// Offline, the callback goes to CallbackNullHandler via a message delayed 300 ms, so
			// whatever it does runs after this method returns.
			Handler handler = new CallbackNullHandler(callback);
			handler.sendMessageDelayed(handler.obtainMessage(), 300L);
		}
	}

	/**
	 * When checkNetwork fails nothing runs and callback is never called; the same holds for
	 * editDiary and addDiary.
	 */
	public static void loadDiaries(Context context, int taskId,
			ResultCallback callback) {
		if (checkNetwork(context)) {
			final LoadingDialog progressDialog = LoadingDialog
					.createLoadingDialog(context,
							context.getResources().getString(R.string.loading),
							true, false, null);
			// The task gets only the handler, not the dialog or callback, and reports back through
			// it.
			LoadingDialogHandler loadingDialogHandler = new LoadingDialogHandler(
					context, progressDialog, callback);
			new Thread(new DiaryFetchTask(loadingDialogHandler, context, taskId))
					.start();
		}
	}

	/**
	 * No validation runs here; isValidDiaryEdit is a separate call.
	 */
	public static void editDiary(Context context, int diaryId,
			String taskName, Bitmap bitmap, String picUrl, boolean isPic,
			ResultCallback callback) {
		if (checkNetwork(context)) {
			final LoadingDialog progressDialog = LoadingDialog
					.createLoadingDialog(context,
							context.getResources().getString(R.string.loading),
							true, false, null);
			DiaryUpdateHandler diaryUpdateHandler = new DiaryUpdateHandler(
					context, progressDialog, callback);
			new Thread(new DiaryUpdateTask(diaryUpdateHandler, context, bitmap,
					picUrl, diaryId, taskName, isPic)).start();
		}
	}

	public static void addDiary(Context context, String diaryName,
			Bitmap bitmap, String picUrl, int childTaskId, ResultCallback callback) {
		if (checkNetwork(context)) {
			final LoadingDialog progressDialog = LoadingDialog
					.createLoadingDialog(context,
							context.getResources().getString(R.string.loading),
							true, false, null);
			DiaryAddHandler diaryAddHandler = new DiaryAddHandler(context,
					progressDialog, callback);
			new Thread(new DiaryAddTask(diaryAddHandler, context, bitmap,
					picUrl, diaryName, childTaskId)).start();
		}
	}

	/**
	 * A picture counts only when bitmap is non-null and picUrl is not blank. Example: an empty
	 * taskName with bitmap set and picUrl null leaves isBitmapNull true, so task_name_blank is
	 * shown and false is returned. Text of 501 characters fails whatever the picture.
	 */
	public static boolean isValidDiary(Context context, String taskName,
			Bitmap bitmap, String picUrl) {
		boolean isValid = true;
		boolean isBitmapNull = true;
		if (bitmap != null && !StringUtils.isBlank(picUrl)) {
			isBitmapNull = false;
		}
		if (StringUtils.isBlank(taskName) && isBitmapNull) {
			showToast(context, R.string.task_name_blank);
			isValid = false;
		} else if (!StringUtils.isBlank(taskName) && taskName.length() > 500) {
			showToast(context, R.string.task_name_too_long);
			isValid = false;
		}
		return isValid;
	}

	/**
	 * Checks run in order and the first match wins. No text, no new picture and isImage false
	 * fails with nothing_changed if the diary already has a picUrl, else with task_name_blank.
	 * Text equal to the saved diary with no new picture and isImage false fails with
	 * nothing_changed, and text over 500 characters fails. Example: saved "hi", new "hi", bitmap
	 * null and isImage false gives false; with isImage true it passes.
	 */
	public static boolean isValidDiaryEdit(Context context, String newTaskName,
			DiaryBean diaryDetail, Bitmap bitmap, String picUrl, boolean isImage) {
		boolean isValid = true;
		boolean isBitmapNull = true;
		if (bitmap != null && !StringUtils.isBlank(picUrl)) {
			isBitmapNull = false;
		}

		if (StringUtils.isBlank(newTaskName) && isBitmapNull && !isImage) {
			if (StringUtils.isBlank(diaryDetail.getPicUrl())) {
				showToast(context, R.string.task_name_blank);
			} else {
				showToast(context, R.string.nothing_changed);
			}
			isValid = false;
		} else if (newTaskName.equals(diaryDetail.getDiary()) && isBitmapNull
				&& !isImage) {
			showToast(context, R.string.nothing_changed);
			isValid = false;
		} else if (!StringUtils.isBlank(newTaskName)
				&& newTaskName.length() > 500) {
			showToast(context, R.string.task_name_too_long);
			isValid = false;
		}
		return isValid;
	}

	public static void showPreviewPopup(Activity activity,
			String diaryDetailName, Bitmap bitmap, int layoutId, String picUrl) {
		dialog = new ActionPopupWindow(activity,
				new ShareOptionClickListener(activity, diaryDetailName, bitmap,
						picUrl));
		dialog.showAtLocation((View) activity.findViewById(layoutId),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Blocks the calling thread on HttpUtils.requestGet for the current child's first page (lastID
	 * 0, size 10). A valid result with total above 0 caches the whole response, marks the guide
	 * shown and stores the last parsed row's id, while total 0 changes nothing. An invalid result
	 * caches an empty string and resets the position to 0. All exceptions are printed and dropped.
	 */
	public static void syncDiaries(Context context) {
		String token = LoginManager.getToken(context);
		int childId = HomePageHelper.getCurrentBabyId(context);
		int lastId = 0;
		String url = String
				.format(context.getResources().getString(R.string.server_url)
						+ "getdiaries/json?token=%s&childID=%d&lastID=%d&size=%d",
						token, childId, lastId, 10);
		// the query with the token is left out of the log
		Log.i(TAG, url.substring(0, url.indexOf("?token=")));
		try {
			String jsonResult = HttpUtils.requestGet(context, url);
			if (JsonResponseChecker.isSuccess(jsonResult)) {
				JSONObject object = new JSONObject(jsonResult);
				if (StringUtils.isValidString(object.getString("result"))) {
					int total = object.getJSONObject("result").getInt("total");
					if (total > 0) {
						CacheStore.saveDiaryCache(context, jsonResult);
						CacheStore.markGuideShown(context);
						List<DiaryBean> diaryList = parseDiaryList(jsonResult);
						// E.g. rows ending with id 37 store 37 as this child's position.
						setChildLastId(context,
								diaryList.get(diaryList.size() - 1).getId());
					}
				} else {
					CacheStore.saveDiaryCache(context, "");
					CacheStore.markGuideShown(context);
					setChildLastId(context, 0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Key is Last_ID_ plus the current baby id, e.g. child 5 writes Last_ID_5, so each child keeps
	 * its own position.
	 */
	public static void setChildLastId(Context context, int child_last_id) {
		PreferenceUtil.setUserInt(
				context,
				PreferenceUtil.getString(context, "Current_Login_User"),
				"Last_ID_" + HomePageHelper.getCurrentBabyId(context),
				child_last_id);
	}

	/**
	 * Deletion of diaryId happens only in DeleteDiaryClickCallback after a button press; this
	 * local dialog shadows the static field, which it leaves untouched.
	 */
	public static void showConfirmDialog(Context context, int diaryId,
			ResultCallback callback) {
		ChoiceDialog dialog = new ChoiceDialog(context,
				R.style.CustomizeDialog, new DeleteDiaryClickCallback(context,
						callback, diaryId));
		dialog.setMessage(context.getResources().getString(
				R.string.confirm_delete_comment));
		dialog.setButtonTextRes(R.string.cancel, R.string.confirm);
		dialog.show();
	}
}
