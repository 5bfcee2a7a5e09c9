/*
 * Runs off the UI thread to fetch the first-level category list for the current child's school
 * age, turning each JSON entry into a TestFirstBean. The outcome goes back through a Message
 * obtained from the given Handler: arg1 0 with the list in obj, 9 when JsonResponseChecker flags
 * error 600, and 1 for any other failed response. run returns nothing, so the handler's thread
 * receives the whole result.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.bean.TestFirstBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CategoryFirstFetchTask implements Runnable {

    final Handler handler;
    final Context context;

    CategoryFirstFetchTask(Handler handler, Context context) {
        this.handler = handler;
        this.context = context;
    }

    @Override
    public void run() {
        // Obtaining the message from the handler makes that handler its target, which is why
        // sendToTarget at the end needs no handler argument.
        Message msg = handler.obtainMessage();

        String token = LoginManager.getToken(context);
        int schoolAge = HomePageHelper.getCurrentBabySchoolage(context);
        // Example: token abc and school age 3 append categoryfirst/json?token=abc&schoolAge=3 to
        // the base URL.
        String requestUrl = String.format(
                context.getResources().getString(R.string.url_base_request)
                        + "categoryfirst/json?token=%s&schoolAge=%d", token, schoolAge);

        // The token value is masked before logging, so the logged URL shows token=*** while the
        // request itself uses the real token.
        Log.i(EvaluationRepository.TAG, requestUrl.replace("token=" + token, "token=***"));
        String result = HttpUtils.requestGet(context, requestUrl);
        if (JsonResponseChecker.isSuccess(result)) {
            List<TestFirstBean> testFirstList = new ArrayList<TestFirstBean>();
            try {
                JSONObject outerObj = new JSONObject(result);
                JSONArray jsonArr = outerObj.getJSONArray("result");
                if (jsonArr != null) {
                    for (int j = 0; j < jsonArr.length(); j++) {
                        JSONObject jsonObj = jsonArr.getJSONObject(j);
                        TestFirstBean entity = new TestFirstBean();

                        entity.id = jsonObj.getInt("id");
                        entity.schoolAge = jsonObj.getInt("schoolAge");
                        entity.name = jsonObj.getString("name");
                        entity.color = jsonObj.getInt("color");
                        entity.colorValue = jsonObj.getString("colorValue");
                        entity.type = jsonObj.getInt("type");
                        entity.animalPic = jsonObj.getString("animalPic");

                        testFirstList.add(entity);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The list goes out as obj with arg1 0 even when the result array holds no entries.
            msg.obj = testFirstList;
            msg.arg1 = 0;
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
