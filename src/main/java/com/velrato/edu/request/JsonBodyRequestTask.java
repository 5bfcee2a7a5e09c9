/*
 * Posts param as a JSON body to url through HttpUtils.postJsonBody on a worker thread. It sends
 * one status message back to handler, using the same arg1 codes as the GET and delete tasks.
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

final class JsonBodyRequestTask implements Runnable {
    final Handler handler;
    final String url;
    final String param;
    final Context context;

    JsonBodyRequestTask(Handler handler2, String url2, String param2, Context context2) {
        handler = handler2;
        url = url2;
        param = param2;
        context = context2;
    }

    @Override
    public void run() {
        // The message is obtained from handler first, so every branch fills in and sends this one
        // message.
        Message message = handler.obtainMessage();
        Log.i(AccountBase.TAG, url);
        String response = HttpUtils.postJsonBody(url, param);
        if (!StringUtils.isBlank(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int errorCode = json.getInt("errorCode");
                // Status 0 keeps the whole response text, 9 marks errorCode 600, and 2 covers any
                // other code; statuses 9 and 2 carry the server's message field.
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
            // A blank response is status 1, with obj left null.
            message.arg1 = 1;
        }
        message.sendToTarget();
    }
}
