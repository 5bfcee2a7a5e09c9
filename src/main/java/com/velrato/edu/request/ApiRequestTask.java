/*
 * Runs on a worker thread: it posts the params, classifies the JSON reply by its errorCode and
 * sends one Message whose arg1 ApiResultHandler switches on.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ApiRequestTask implements Runnable {

    final Handler handler;
    final String url;
    final Context context;
    final RequestParams params;

    ApiRequestTask(Handler handler, String url, Context context,
                   RequestParams params) {
        this.handler = handler;
        this.url = url;
        this.context = context;
        this.params = params;
    }

    /**
     * arg1 codes: 0 carries the whole response string. 9 (errorCode 600) and 2 (any other nonzero
     * code) carry the server's message field. 2 also covers unparsable JSON or a missing
     * errorCode, with a local failure text. 1 means an empty or blank reply and leaves obj null.
     */
    @Override
    public void run() {
        android.os.Message msg;
        // Obtained before the blocking request so the Message is already bound to the handler as
        // its target.
        msg = handler.obtainMessage();
        Log.i(AccountBase.TAG, url);
        String result = HttpUtils.postJsonShort(context, url, params);
        if (!StringUtils.isBlank(result)) {
            try {
                JSONObject obj = new JSONObject(result);
                int errorCode = obj.getInt("errorCode");
                if (errorCode == 0) {
                    msg.arg1 = 0;
                    msg.obj = result;
                } else if (errorCode == 600) {
                    msg.arg1 = 9;
                    msg.obj = obj.getString("message");
                } else {
                    msg.arg1 = 2;
                    msg.obj = obj.getString("message");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                msg.arg1 = 2;
                msg.obj = context.getString(R.string.msg_login_failed);
            }
        } else {
            msg.arg1 = 1;
        }
        // Reached after both the parsed branch and the JSONException branch, so in those cases the
        // handler always gets to dismiss its loading dialog.
        msg.sendToTarget();
    }

}
