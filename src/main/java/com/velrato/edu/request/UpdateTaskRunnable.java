/*
 * Runs on the thread started by TaskApi.updateTask. It optionally uploads a picture, then posts
 * the task update as form parameters and reports the outcome to UpdateTaskHandler. One run can
 * send two messages, code 2 for a failed upload followed by 0 or 1 for the update itself.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

final class UpdateTaskRunnable implements Runnable {
    final Handler handler;
    final Context context;
    final Bitmap bitmap;
    final String imagePath;
    final int taskId;
    final String diaryText;
    final int status;

    UpdateTaskRunnable(Handler handler_, Context context_, Bitmap bm, String fileName,
                       int taskId_, String diaryContent, int taskStatus) {
        handler = handler_;
        context = context_;
        bitmap = bm;
        imagePath = fileName;
        taskId = taskId_;
        diaryText = diaryContent;
        status = taskStatus;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();

        String token = LoginManager.getTokenNoEncode(context);

        String imgUrl = "";

        // The upload is attempted only when both a bitmap and a path are given. Otherwise imgUrl
        // stays empty and picUrl is left out of the request.
        if (bitmap != null && !StringUtils.isBlank(imagePath)) {
            imgUrl = ProfileOptions.uploadPicture(context, token, bitmap, imagePath);

            if (StringUtils.isBlank(imgUrl)) {
                msg.arg1 = 2;
                msg.sendToTarget();

                // A sent Message belongs to the queue and cannot be reused, so a fresh one is
                // obtained for the final result. The update still goes ahead, without a picture.
                msg = handler.obtainMessage();
            }
        }

        int childId = HomePageHelper.getCurrentBabyId(context);

        String url = context.getResources().getString(R.string.service_url) + "updatetask/json";

        RequestParams requestParams = new RequestParams();
        requestParams.put("token", token);
        requestParams.put("childID", "" + childId);
        requestParams.put("taskID", "" + taskId);
        requestParams.put("ver", "1");

        Log.i(TaskApi.TAG, "***" + taskId + "*****" + childId);

        if (!StringUtils.isBlank(imgUrl)) {
            Log.i(TaskApi.TAG, imgUrl);
            requestParams.put("picUrl", imgUrl);
        }

        if (!StringUtils.isBlank(diaryText)) {
            requestParams.put("diary", diaryText);
        }

        // A status of -1 keeps status out of the request; any other value, 0 included, is sent as
        // text.
        if (status != -1) {
            requestParams.put("status", "" + status);
        }

        String strRs = HttpUtils.postJsonShort(context, url, requestParams);

        if (!StringUtils.isBlank(strRs)) {
            Log.i(TaskApi.TAG, strRs);
        }

        // Every non-success response, error 600 included, becomes code 1 here, because this
        // runnable does not check for error 600 separately.
        if (JsonResponseChecker.isSuccess(strRs)) {
            msg.arg1 = 0;
        } else {
            msg.arg1 = 1;
        }

        msg.sendToTarget();
    }

}
