/*
 * Updates an existing child profile on the server from a background thread. run optionally uploads
 * a new picture, then adds the picture URL, token and child id to the caller's parameter map, and
 * POSTs it. It reports code 0 or 1 through the Handler in arg1, plus an earlier code 2 if the
 * upload failed. On success it can also reload the local child list.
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
import com.velrato.edu.util.StringUtils;

import java.util.Map;
import java.util.Set;

final class UpdateChildTask implements Runnable {

    final Handler handler;
    final Context context;
    final Bitmap bitmap;
    final String picturePath;
    /**
     * The map is raw and is modified in run, so the caller's map ends up holding picture, token
     * and id as well.
     */
    final Map params;
    final int childId;
    final boolean refreshLocal;

    UpdateChildTask(Handler handler, Context context, Bitmap bitmap,
                    String picturePath, Map params, int childId,
                    boolean refreshLocal) {
        this.handler = handler;
        this.context = context;
        this.bitmap = bitmap;
        this.picturePath = picturePath;
        this.params = params;
        this.childId = childId;
        this.refreshLocal = refreshLocal;
    }

    @Override
    public void run() {
        String pictureUrl = "";

        Message message = handler.obtainMessage();
        // The token is used both for the upload and as a form parameter; RequestParams handles the
        // form encoding.
        String token = LoginManager.getTokenNoEncode(context);
        if (this.bitmap != null && !StringUtils.isBlank(picturePath)) {

            pictureUrl = ProfileOptions.uploadPicture(context, token,
                    this.bitmap, this.picturePath);
            // As in AddChildTask, the upload failure is reported at once with code 2, and the
            // update still runs without a picture.
            if (StringUtils.isBlank(pictureUrl)) {
                message.arg1 = 2;
                message.sendToTarget();
                message = handler.obtainMessage();
            }
        }

        String baseUrl = context.getResources().getString(
                R.string.gradeyear_mgr_api)

                + "updatechild/json";

        if (!StringUtils.isBlank(pictureUrl)) {
            params.put("picture", pictureUrl);
        }
        params.put("token", token);
        // The id is stored as a String, matching the other form values.
        params.put("id", Integer.toString(childId));

        Set<String> keys = params.keySet();
        for (String key : keys) {
            // the session token is kept out of the log
            Log.i(ProfileOptions.TAG, key + "  " + ("token".equals(key) ? "***" : params.get(key)));
        }

        com.loopj.android.http.RequestParams requestParams = new com.loopj.android.http.RequestParams(params);
        String resultData = HttpUtils.postJsonShort(context, baseUrl,
                requestParams);

        if (!StringUtils.isBlank(resultData)) {
            Log.i(ProfileOptions.TAG, resultData);
        }

        // There is no try/catch here, so an exception thrown by a call in run would end the task
        // without sending the final message.
        if (JsonResponseChecker.isSuccess(resultData)) {
            message.arg1 = 0;
            if (refreshLocal) {
                // The list is refreshed only when the caller asked for it through refreshLocal.
                // The 1 is passed through to HomePageHelper as given.
                HomePageHelper.refreshChildList(context, 1);
            }
        } else {
            message.arg1 = 1;
        }
        message.sendToTarget();
    }

}
