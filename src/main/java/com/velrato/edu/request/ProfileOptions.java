/*
 * Holds the choice lists for a child profile and the calls that change child records. Gender and
 * blood type each have a list plus two maps, label to server code and code back to label, all
 * filled once in the static block. deleteChild, saveProfile and addChild follow one pattern: if
 * checkNetwork passes, they show a loading dialog, create a handler on the calling thread and
 * start a worker thread whose task posts its result to that handler. If checkNetwork fails,
 * nothing starts and the callback is never called. uploadPicture returns its result directly
 * instead.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.ImageEncoder;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProfileOptions extends AccountBase {

	final static String TAG = ProfileOptions.class.getName();
	
	/**
	 * Display order for pickers. Position i matches code i + 1 in the maps below, for genders and
	 * for blood types alike.
	 */
	public static List<String> genders = new ArrayList<String>();
	private static Map<String, Integer> genderCodes = new HashMap<String, Integer>();
	private static Map<Integer, String> genderNames = new HashMap<Integer, String>();
	
	public static List<String> bloodTypes = new ArrayList<String>();
	private static Map<String, Integer> bloodTypeCodes = new HashMap<String, Integer>();
	private static Map<Integer, String> bloodTypeNames = new HashMap<Integer, String>();
	
	/**
	 * Relations have labels only, with no code maps.
	 */
	public static List<String> relations = new ArrayList<String>();
	
	static {
		genders.add("男");
		genders.add("女");
		genderCodes.put("男", 1);
		genderCodes.put("女", 2);
		genderNames.put(1, "男");
		genderNames.put(2, "女");
		
		bloodTypes.add("A");
		bloodTypes.add("B");
		bloodTypes.add("O");
		bloodTypes.add("AB");
		bloodTypes.add("其它");
		bloodTypeCodes.put("A", 1);
		bloodTypeCodes.put("B", 2);
		bloodTypeCodes.put("O", 3);
		bloodTypeCodes.put("AB", 4);
		bloodTypeCodes.put("其它", 5);
		bloodTypeNames.put(1, "A");
		bloodTypeNames.put(2, "B");
		bloodTypeNames.put(3, "O");
		bloodTypeNames.put(4, "AB");
		bloodTypeNames.put(5, "其它");
		
		relations.add("爸爸");
		relations.add("妈妈");
		relations.add("爷爷");
		relations.add("奶奶");
		relations.add("外公");
		relations.add("外婆");
		relations.add("其他");
	}

	/**
	 * "男" gives 1 and "女" gives 2. Any other label, including null, gives null from the HashMap.
	 */
	public static Integer getGenderCode(String gender) {
		return genderCodes.get(gender);
	}

	/********************************* main method **************************/
	/**
	 * 上传图片
	 */
	public static String uploadPicture(Context context, String token, Bitmap bitmap, String filePath) {
		String pictureUrl = null;
		String base64String = ImageEncoder.toBase64(bitmap);
		// A blank encoding skips the request, and the method returns null.
		if (!StringUtils.isBlank(base64String)) {
			// The format is the text after the last dot, so "/sdcard/pic.jpg" gives "jpg". A path
			// with no dot yields the whole path, because lastIndexOf returns -1. filePath must not
			// be null.
			String picFormat = filePath.substring(filePath.lastIndexOf(".") + 1);
			try {
				String urlString = context.getResources()
						.getString(R.string.common_php_service_host) 
						+ "uploadpic/json";
				com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams();
				requestParams.put("token", token);
				requestParams.put("base64Pic", base64String);
				requestParams.put("picFormat", picFormat);
				String resultBody = HttpUtils.postJson(context, urlString, requestParams);
				// Only a success response is parsed, and its "result" field becomes the returned
				// picture URL.
				if (JsonResponseChecker.isSuccess(resultBody)) {
					JSONObject responseBody = new JSONObject(resultBody);
					pictureUrl = responseBody.getString("result");
				}
			} catch (Exception e) {
				// A failed request or malformed JSON is swallowed here, and the method returns
				// null.
				e.printStackTrace();
			}
		}
		return pictureUrl;
	}

	public static void deleteChild(Context context, int childId, ResultCallback callback) {
		if (checkNetwork(context)) {
			final LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(context,
					context.getResources().getString(R.string.common_wait_request_text), true, false, null);
			// The handler is created on the caller's thread, so its handleMessage runs on that
			// thread's looper, where the dialog and toasts are used.
			DeleteChildHandler handler = new DeleteChildHandler(loadingDialog, callback, context);
			new Thread(new DeleteChildTask(handler, context, childId)).start();
		}
	}
	
	/**
	 * 修改孩子信息
	 */
	public static void saveProfile(Context context, int childId, Map<String, String> profileMap,
		Bitmap bitmap, String filePath, boolean refreshLocal, ResultCallback callback) {
		if (checkNetwork(context)) {
			final LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(context,
					context.getResources().getString(R.string.common_wait_request_text), true, false, null);
			ProfileUpdateHandler handler = new ProfileUpdateHandler(context, loadingDialog, callback);
			new Thread(new UpdateChildTask(handler, context, bitmap, filePath, profileMap, childId, refreshLocal)).start();
		}
	}

	public static void addChild(Context context, Bitmap bitmap, String nickname,
			String birthdate, String gender, String bloodType,
			String schoolAge, String relation, String realName, String schoolName,
			ResultCallback callback, String filePath) {
		if (checkNetwork(context)) {
			final LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(context,
					context.getResources().getString(R.string.common_wait_request_text), true, false, null);
			AddChildHandler handler = new AddChildHandler(context,
					loadingDialog, callback);
			new Thread(new AddChildTask(handler, context, bitmap, filePath, nickname,
					schoolAge, gender, birthdate, bloodType, relation, realName, schoolName)).start();
		}
	}

	/****************************** validate method *************************/
	/**
	 * 验证图片和扩展信息的必选性
	 */
	public static boolean validatePhoto(Context context,
			Map<String, String> infoMap, Bitmap bitmap, String filePath) {
		// Passes when infoMap has at least one entry, or when a bitmap and a non-blank path are
		// both given. An empty map with no bitmap shows the blank-photo toast. infoMap must not be
		// null.
		boolean isValid = false;
		boolean flag = bitmap != null && !StringUtils.isBlank(filePath);
		if (infoMap.size() <= 0 && !flag) {
			showErrorToast(context, R.string.did_error_child_photo_blank);
		} else {
			isValid = true;
		}
		return isValid;
	}

	public static boolean validateRequired(Context context, String nickName, String birthday,
			String gender, String relation) {
		boolean isValid = false;
		// The nickname is checked before the relation, so when both are blank only the nickname
		// toast appears.
		if (StringUtils.isBlank(nickName)) {
			showErrorToast(context, R.string.did_error_child_nick_blank);
		} else if (StringUtils.isBlank(relation)) {
			showErrorToast(context, R.string.did_error_child_relation_blank);
		} else {
			isValid = true;
		}
		return isValid;
	}

	/*********************************** encapsulate method *********************/
	public static Integer getBloodTypeCode(String _bloodType) {
		// "AB" gives 4 and "其它" gives 5; an unknown label gives null.
		return bloodTypeCodes.get(_bloodType);
	}

	public static String getGenderName(Integer _gender) {
		return genderNames.get(_gender);
	}

	/**
	 * Reverse of getBloodTypeCode: 3 gives "O", while null or codes outside 1 to 5 give null.
	 */
	public static String getBloodTypeName(Integer _bloodType) {
		return bloodTypeNames.get(_bloodType);
	}

}
