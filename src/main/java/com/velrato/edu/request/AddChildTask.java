/*
 * Adds a child profile on the server from a background thread. run optionally uploads the picture
 * first, then builds a GET query string from the non-blank fields, sends it, and reports back
 * through the Handler. It sends one Message with arg1 as a result code: 0 with the new id, 9 for
 * the server's 600 error, or 1 for anything else. Before that, it may send an extra code-2 message
 * when the upload fails.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.net.URLEncoder;

import org.json.JSONObject;

final class AddChildTask implements Runnable {

    final Handler handler;
    final Context context;
    final Bitmap bitmap;
    final String picturePath;
    final String realName;
    final String schoolName;
    final String name;
    final String schoolAge;
    final String gender;
    final String birthday;
    final String bloodType;
    final String relation;

    AddChildTask(Handler handler, Context context, Bitmap bitmap, String picturePath,
                 String name, String schoolAge, String gender, String birthday,
                 String bloodType, String relation, String realName,
                 String schoolName) {
        this.handler = handler;
        this.context = context;
        this.bitmap = bitmap;
        this.picturePath = picturePath;
        this.name = name;
        this.schoolAge = schoolAge;
        this.gender = gender;
        this.birthday = birthday;
        this.bloodType = bloodType;
        this.relation = relation;
        this.realName = realName;
        this.schoolName = schoolName;
    }

    @Override
    public void run() {
        // An empty URL means no picture parameter is appended further down.
        String pictureUrl = "";

        Message message = handler.obtainMessage();
        String token = LoginManager.getToken(context);
        if (bitmap != null && !StringUtils.isBlank(picturePath)) {

            pictureUrl = ProfileOptions.uploadPicture(context, token, bitmap,
                    this.picturePath);
            // A failed upload does not stop the request: code 2 is sent at once. A fresh Message
            // is then obtained because the sent one now belongs to the queue.
            if (StringUtils.isBlank(pictureUrl)) {
                message.arg1 = 2;
                message.sendToTarget();
                message = handler.obtainMessage();
            }
        }

        try {
            // The token is formatted into the query as returned, while name is URL-encoded. The
            // schoolAge string is passed to PreferenceUtil.getInt as a key, and the stored int
            // fills %d.
            String baseUrl = context.getResources().getString(R.string.gradeyear_mgr_api) +
                    "addchild/json?token=%s&name=%s&schoolAge=%d";
            baseUrl = String.format(baseUrl, token, URLEncoder.encode(name, "UTF-8"),
                    PreferenceUtil.getInt(context, this.schoolAge));

            // Each optional field is appended only when non-blank. Gender and blood type are first
            // mapped to codes by ProfileOptions and are not URL-encoded, but the free-text fields
            // are.
            if (!StringUtils.isBlank(gender)) {
                baseUrl = baseUrl + "&gender=" + ProfileOptions.getGenderCode(gender);
            }
            if (!StringUtils.isBlank(birthday)) {
                baseUrl = baseUrl + "&birthday=" + URLEncoder.encode(birthday, "UTF-8");
            }
            if (!StringUtils.isBlank(bloodType)) {
                baseUrl = baseUrl + "&blood="
                        + ProfileOptions.getBloodTypeCode(bloodType);
            }
            if (!StringUtils.isBlank(relation)) {
                baseUrl = baseUrl + "&relation=" + URLEncoder.encode(relation, "UTF-8");
            }
            if (!StringUtils.isBlank(pictureUrl)) {
                baseUrl = baseUrl + "&picture=" + URLEncoder.encode(pictureUrl, "UTF-8");
            }
            if (!StringUtils.isBlank(realName)) {
                baseUrl = baseUrl + "&realName=" + URLEncoder.encode(realName, "UTF-8");
            }
            if (!StringUtils.isBlank(schoolName)) {
                baseUrl = baseUrl + "&schoolName=" + URLEncoder.encode(schoolName, "UTF-8");
            }

            // the session token is masked in the log
            Log.i(ProfileOptions.TAG, baseUrl.replaceFirst("token=[^&]*", "token=***"));
            String resultData = HttpUtils.requestGet(context, baseUrl);

            if (JsonResponseChecker.isSuccess(resultData)) {
                JSONObject jObj = new JSONObject(resultData);
                // For example, a result of {"id":42} puts the Integer 42 in obj, which the handler
                // passes to the callback. The full response string is then cached.
                message.obj = jObj.getJSONObject("result").getInt("id");
                message.arg1 = 0;

                CacheStore.addChild(context, resultData);
            } else if (JsonResponseChecker.isError600(resultData)) {
                message.arg1 = 9;
            } else {
                message.arg1 = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message.arg1 = 1;
        }
        // This final message is sent on every path, so the handler always dismisses its dialog
        // once.
        message.sendToTarget();
    }

}
