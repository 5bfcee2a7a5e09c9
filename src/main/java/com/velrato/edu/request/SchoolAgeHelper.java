/*
 * Keeps the server's school-age list in preferences and hands callers a comma-joined title string.
 * fetchSchoolAgesFromServer does the download and sets the School_Age_State flag that
 * hasSchoolAges reads. The load methods answer from that cache at once when the flag is set;
 * otherwise they show a loading dialog and download on a new thread through SchoolAgeCheckTask and
 * SchoolAgeHandler.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class SchoolAgeHelper extends AccountBase {
    private static final String TAG = SchoolAgeHelper.class.getName();

    public static void ensureSchoolAges(Context context) {
        if (!hasSchoolAges(context)) {
            // Background prefetch with no dialog or callback; the result only lands in
            // preferences.
            new Thread(new SchoolAgeLoadTask(context)).start();
        }
    }

    public static void loadSchoolAges(Context context, ResultCallback callback) {
        // Returns without ever calling callback when checkNetwork fails, unlike fetchSchoolAges,
        // which answers null.
        if (!checkNetwork(context))
            return;
        loadSchoolAgesInternal(context, callback);
    }

    public static void fetchSchoolAges(Context context, ResultCallback callback) {
        if (!isNetworkConnected(context)) {
            callback.onResult(null);
        } else {
            loadSchoolAgesInternal(context, callback);
        }
    }

    public static boolean fetchSchoolAgesFromServer(Context context) {
        boolean fetched = false;
        String url = context.getResources().getString(2131165263)
                + "getschoolages/json";

        try {
            String json = HttpUtils.requestGet(context, url);
            // A non-success reply leaves the stored state as it was and returns false.
            if (!(StringUtils.isBlank(json)) && JsonResponseChecker.isSuccess(json)) {
                JSONObject root = new JSONObject(json);
                JSONArray array = root.getJSONArray("result");
                String allTitles = "";
                for (int i = 0; i < array.length(); i++) {
                    int value = array.getJSONObject(i).getInt("value");
                    String title = array.getJSONObject(i).getString("name");
                    // value 对应Title
                    PreferenceUtil.putString(context, "School_Age_" + value, title);
                    // Title对应 value
                    PreferenceUtil.putInt(context, title, value);

                    // Example: items {value 1, name A} and {value 2, name B} store School_Age_1=A,
                    // School_Age_2=B, A=1 and B=2. They build "A,B,", which is trimmed to "A,B"
                    // below.
                    allTitles += title + ",";
                }
                // 保存状态及全部Title
                PreferenceUtil.putBoolean(context, "School_Age_State", true);
                // An empty array still sets the state flag but leaves All_School_Ages unwritten.
                if (!(StringUtils.isBlank(allTitles))) {
                    PreferenceUtil.putString(context, "All_School_Ages",
                            allTitles.substring(0, allTitles.length() - 1));
                }
                fetched = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a missing result, value or name, clears the flag, though
            // entries already written in the loop stay.
            PreferenceUtil.putBoolean(context, "School_Age_State", false);
        }
        return fetched;
    }

    //无则调用下载
    //有则调用返回
    private static void loadSchoolAgesInternal(Context context, ResultCallback callback) {
        if (hasSchoolAges(context)) {
            String allSchoolAges = PreferenceUtil.getString(context, "All_School_Ages");
            callback.onResult(allSchoolAges);
        } else {
            String message = context.getResources().getString(2131165273);
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context, message, true, false, null);
            SchoolAgeHandler handler = new SchoolAgeHandler(dialog, context, callback);
            new Thread(new SchoolAgeCheckTask(handler, context)).start();
        }
    }

    public static boolean hasSchoolAges(Context context) {
        return PreferenceUtil.getBoolean(context, "School_Age_State");
    }
}
