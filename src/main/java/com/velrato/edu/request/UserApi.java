/*
 * Entry point for account and social requests. Most methods guard with checkNetwork, show a
 * loading dialog, pair a handler with a task and start the task on a new thread, reporting back
 * through the given callback. The check methods validate form input and show an error toast when
 * it fails. The static popup field is shared with the share dismiss callbacks, which close and
 * clear it.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;

import com.google.gson.Gson;
import com.velrato.edu.bean.UserInfoBean;
import com.velrato.edu.customview.ShareChannelPopupWindow;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.AppInfo;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.DeviceInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class UserApi extends AccountBase {
    final static String TAG = UserApi.class.getName();
    /**
     * Set by showPopup and cleared by the share dismiss callbacks; a later showPopup overwrites
     * the reference.
     */
    static ShareChannelPopupWindow popup;

    // 在屏幕底部显示分享弹窗
    public static void showPopup(Activity activity, int anchorId) {
        // The listener's share buttons end in callbacks that dismiss this same popup.
        popup = new ShareChannelPopupWindow(activity, new AppShareClickListener(activity));
        popup.showAtLocation((View) activity.findViewById(anchorId), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public static void updateUserInfo(Context context, Bitmap bitmap, String picPath,
            String nickName, String gender, String birthday, String district,
            ResultCallback callback) {
        // Like the other guarded methods here, this returns without calling callback when
        // checkNetwork fails, so callers get no answer in that case.
        if (!checkNetwork(context))
            return;

        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        ProfileHandler handler = new ProfileHandler(context, dialog, callback);
        // The image, its path and the four profile fields all go to ProfileTask, while
        // ProfileHandler receives the outcome along with the dialog.
        new Thread(new ProfileTask(handler, context, bitmap, picPath, nickName, gender,
                birthday, district)).start();
    }

    public static void loadObservables(Context context, ResultCallback callback) {
        // Follows the same dialog, handler and thread sequence as updateUserInfo, with
        // ObservablesHandler receiving the outcome.
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        ObservablesHandler handler = new ObservablesHandler(dialog, callback, context);
        new Thread(new ObservablesTask(handler, context)).start();
    }

    /**
     * username goes to RemoveObservableTask.
     */
    public static void removeObservable(Context context, String username, ResultCallback callback) {
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        RemoveObservableHandler handler = new RemoveObservableHandler(dialog, context, callback);
        new Thread(new RemoveObservableTask(handler, context, username)).start();
    }

    public static void changePassword(Context context, String oldPwd, String password,
            ResultCallback callback) {
        // Both passwords go straight to PasswordTask; this method does not itself compare or
        // validate them.
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        ChangePasswordHandler handler = new ChangePasswordHandler(dialog, context, callback);
        new Thread(new PasswordTask(handler, context, oldPwd, password)).start();
    }

    public static boolean checkNotEmpty(Context context, String value) {
        if (StringUtils.isBlank(value)) {
            showErrorToast(context, 2131165368);
            return false;
        }
        return true;
    }

    // 新值不能为空且须与旧值不同
    public static boolean checkValueChanged(Context context, String oldValue, String newValue) {
        // oldValue must be non-null whenever newValue is not blank, since equals is called on it.
        // For example, old "a" and new "a" fail with the same toast as a blank value.
        if (!(StringUtils.isBlank(newValue)) && (!(oldValue.equals(newValue)))) {
            return true;
        } else {
            showErrorToast(context, 2131165358);
            return false;
        }
    }

    // 内容不能为空且不超过500字
    public static boolean checkContentLength(String content, String articleId, Context context) {
        if (StringUtils.isBlank(content)) {
            showErrorToast(context, 2131165453);
            return false;
        } else if (content.length() > 500) {
            showErrorToast(context, 2131165454);
            return false;
        }
        return true;
    }

    // 校验三个输入，新值须不同于旧值且两次输入一致
    public static boolean checkPasswordMatch(String oldPwd, String password, String password2,
            Context context) {
        // Evaluation stops at the first validator that fails, so later fields are not checked; the
        // equality checks below run only after all three pass.
        if (!(LoginManager.validatePasswordInput(oldPwd, context))
                || !(LoginManager.validateNewPassword(password, context))
                || !(LoginManager.validatePassword(password2, context))) {
            return false;
        }

        // Reusing the old password is rejected before the confirmation check, so old, new and
        // confirm all equal toasts 2131165355.
        if (oldPwd.equals(password)) {
            showErrorToast(context, 2131165355);
            return false;
        }
        if (!(password.equals(password2))) {
            showErrorToast(context, 2131165356);
            return false;
        }
        return true;
    }

    /**
     * Pairs FollowersHandler with FollowersTask.
     */
    public static void loadFollowers(Context context, ResultCallback callback) {
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        FollowersHandler handler = new FollowersHandler(dialog, callback, context);
        new Thread(new FollowersTask(handler, context)).start();
    }

    public static void removeFollower(Context context, String username, ResultCallback callback) {
        // Returns silently on no network; otherwise RemoveFollowerTask gets the username and
        // RemoveFollowerHandler gets the dialog and callback.
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        RemoveFollowerHandler handler = new RemoveFollowerHandler(dialog, context, callback);
        new Thread(new RemoveFollowerTask(handler, context, username)).start();
    }

    // 提交意见反馈
    public static void sendFeedback(Context context, String message, String contact,
            ResultCallback handler) {
        // Unlike the guarded methods, this does no network check and shows no loading dialog; the
        // request goes out through requestWithParams.
        String appServer = context.getResources().getString(2131165263);
        String api = appServer + "feedback/json";
        PackageInfo appInfo = AppInfo.getPackageInfo(context);

        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        // The form params use getTokenNoEncode, while the query-string URLs in this class use
        // getToken.
        params.put("token", LoginManager.getTokenNoEncode(context));
        params.put("deviceID", DeviceInfo.getDeviceId(context));
        params.put("appVersion", appInfo.versionName);
        params.put("source", "android");
        // contact is sent only when non-blank, whereas content is always sent, even if blank.
        if (!StringUtils.isBlank(contact)) {
            params.put("contact", contact);
        }
        params.put("content", message);

        requestWithParams(context, api, params, new PostCallback(handler));
    }

    // 获取用户信息
    public static void loadUserInfo(Context context, ResultCallback callback) {
        String token = LoginManager.getToken(context);
        String appServer = context.getResources().getString(2131165263);
        String api = String.format(appServer + "userinfo/json?token=%s", token);
        // Shows a dialog through requestWithDialog, with LoginCallback between the response and
        // callback; there is no checkNetwork guard here.
        requestWithDialog(context, api, new LoginCallback(context, callback));
    }

    // 保存用户信息
    static final void saveUserInfo(Context context, String json) {
        try {
            JSONObject root = new JSONObject(json);
            String result = root.getString("result");
            if (!(StringUtils.isBlank(result))) {
                // The value stored under Current_Login_User selects which user's preference set
                // receives the fields.
                String userKey = PreferenceUtil.getString(context, "Current_Login_User");
                UserInfoBean userInfo = new Gson().fromJson(result, UserInfoBean.class);

                // Each field is written only when present, as non-blank text or a non-zero number,
                // so an absent field keeps the earlier stored value. For example, gender 0 leaves
                // User_Gender as it was.
                if (!(StringUtils.isBlank(userInfo.getPic()))) {
                    PreferenceUtil.setUserString(context, userKey, "User_Pic", userInfo.getPic());
                }
                if (!(StringUtils.isBlank(userInfo.getNickName()))) {
                    PreferenceUtil.setUserString(context, userKey, "User_NickName", userInfo.getNickName());
                }
                if (userInfo.getBirthDay() != 0) {
                    PreferenceUtil.setUserLong(context, userKey, "User_Birthday", userInfo.getBirthDay());
                }
                if (userInfo.getGender() != 0) {
                    PreferenceUtil.setUserInt(context, userKey, "User_Gender", userInfo.getGender());
                }
                if (!(StringUtils.isBlank(userInfo.getProvinceName()))) {
                    PreferenceUtil.setUserString(context, userKey, "Province_Name", userInfo.getProvinceName());
                }
                if (!(StringUtils.isBlank(userInfo.getCityName()))) {
                    PreferenceUtil.setUserString(context, userKey, "City_Name", userInfo.getCityName());
                }
                if (!(StringUtils.isBlank(userInfo.getDistrictName()))) {
                    PreferenceUtil.setUserString(context, userKey, "District_Name", userInfo.getDistrictName());
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing result key is logged, and nothing is saved.
            e.printStackTrace();
        }
    }

    public static void addFollower(Context context, String username, ResultCallback callback) {
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        AddFollowerHandler handler = new AddFollowerHandler(dialog, context, callback);
        new Thread(new AddFollowerTask(handler, context, username)).start();
    }

    // 不显示加载对话框
    public static void searchUsers(Context context, String keyword, ResultCallback callback) {
        // Without a dialog the caller sees nothing while SearchUserTask runs, and results arrive
        // through SearchHandler.
        if (!checkNetwork(context))
            return;
        SearchHandler handler = new SearchHandler(callback, context);
        new Thread(new SearchUserTask(handler, context, keyword)).start();
    }

    /**
     * district goes to DistrictTask.
     */
    public static void updateDistrict(Context context, String district, ResultCallback callback) {
        // Returns silently on no network; otherwise DistrictHandler gets the dialog and callback
        // while the task runs on a new thread.
        if (!checkNetwork(context))
            return;
        Resources resources = context.getResources();
        String message = resources.getString(2131165273);
        LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
        DistrictHandler handler = new DistrictHandler(dialog, context, callback);
        new Thread(new DistrictTask(handler, context, district)).start();
    }
}
