/*
 * GET counterpart of the request tasks: it fetches url with HttpUtils.requestGet on a worker
 * thread. It reports status 0, 1, 2 or 9 to handler in arg1, with text in obj.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class UrlRequestTask implements Runnable {
    final Handler handler;
    final String url;
    final Context context;

    UrlRequestTask(Handler handler2, String url2, Context context2) {
        handler = handler2;
        url = url2;
        context = context2;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        Log.i(AccountBase.TAG, url);
        String response = HttpUtils.requestGet(context, url);
        if (!StringUtils.isBlank(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int errorCode = json.getInt("errorCode");
                // Example: {"errorCode":600,"message":"m"} becomes arg1 9 with obj "m", while
                // errorCode 0 sends the full body instead of a field.
                if (errorCode == 0) {
                    message.arg1 = 0;
                    message.obj = response;
                } else if (errorCode == 600) {
                    message.arg1 = 9;
                    message.obj = json.getString("message");
                } else {
                    message.arg1 = 2;
                    message.obj = json.getString("message");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                message.arg1 = 2;
                message.obj = context.getString(2131165267);
            }
        } else {
            message.arg1 = 1;
        }
        // Sent exactly once per run, whichever path was taken.
        message.sendToTarget();
    }
}
