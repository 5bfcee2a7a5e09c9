/*
 * Worker-thread half of a delete request: it calls HttpUtils.deleteRequest and posts one status
 * message to handler, which the paired response handler turns into a callback result or a toast.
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

final class DeleteRequestTask implements Runnable {
    final Handler handler;
    final String url;
    final Context context;

    DeleteRequestTask(Handler handler2, String url2, Context context2) {
        handler = handler2;
        url = url2;
        context = context2;
    }

    @Override
    public void run() {
        // The message is bound to handler, so sendToTarget delivers it on that handler's looper
        // thread.
        Message message = handler.obtainMessage();
        Log.i(AccountBase.TAG, url);
        String response = HttpUtils.deleteRequest(url);
        if (!StringUtils.isBlank(response)) {
            try {
                JSONObject json = new JSONObject(response);
                int errorCode = json.getInt("errorCode");
                // Status 0 carries the full body. Server errorCode 600 becomes status 9 and any
                // other code becomes status 2, both carrying the message field.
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
        message.sendToTarget();
    }
}
