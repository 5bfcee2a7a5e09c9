/*
 * Fetches the user's rank on a worker thread and posts it to the handler as a map with the keys
 * total and rank. Success sends arg1 0 with the map in obj; a malformed body sends 1, error 600
 * sends 9, and other failures send 1.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class RankFetchTask implements Runnable {

    final Handler handler;
    final Context context;

    RankFetchTask(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();

        String token = LoginManager.getToken(context);
        String requestUrl = String.format(
                context.getResources().getString(R.string.url_base_request)
                        + "getrank/json?token=%s", token);

        Log.i(EvaluationRepository.TAG, requestUrl.replace("token=" + token, "token=***"));
        String result = HttpUtils.requestGet(context, requestUrl);
        if (JsonResponseChecker.isSuccess(result)) {
            try {
                // Example: a result object {total: 120, rank: 5} becomes the map {total=120,
                // rank=5}; both values must be integers, or getInt throws and the catch reports
                // failure.
                Map<String, Integer> rankMap = new HashMap<String, Integer>();
                JSONObject outerObj = new JSONObject(result);
                JSONObject jsonObj = outerObj.getJSONObject("result");
                rankMap.put("total", jsonObj.getInt("total"));
                rankMap.put("rank", jsonObj.getInt("rank"));

                // obj and arg1 are set only after both reads succeed, so a failure never carries a
                // half-built map.
                msg.obj = rankMap;
                msg.arg1 = 0;
            } catch (JSONException e) {
                e.printStackTrace();
                msg.arg1 = 1;
            }
        } else {
            if (JsonResponseChecker.isError600(result)) {
                msg.arg1 = 9;
            } else {
                msg.arg1 = 1;
            }
        }

        msg.sendToTarget();
    }
}
