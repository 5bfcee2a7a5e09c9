/*
 * Reads the "result" field of a JSON response as a JSON array string and turns it into a list of
 * ChildTaskBean with Gson. ChildTaskListType supplies the generic element type. The list is then
 * handed to the wrapped callback.
 */
package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passes null to the callback when there is no response or a JSONException, and an empty list when
 * "result" is not a valid string.
 */
final class ChildTaskListCallback implements ObjectCallback {
    final ResultCallback callback;

    ChildTaskListCallback(ResultCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onResult(final Object obj) {
        if (obj != null) {
            try {
                JSONObject objObj = new JSONObject(obj.toString());
                // getString throws JSONException when "result" is absent, and the catch below then
                // reports null.
                String resultStr = objObj.getString("result");

                List<ChildTaskBean> tasks = new ArrayList<ChildTaskBean>();

                if (StringUtils.isValidString(resultStr)) {
                    Gson gson = new Gson();
                    // A TypeToken subclass is needed because List.class alone loses the
                    // ChildTaskBean element type, and Gson would then build generic maps instead
                    // of beans.
                    tasks = gson.fromJson(resultStr, new ChildTaskListType(this).getType());
                }

                callback.onResult(tasks);

            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }
        } else {
            callback.onResult(null);
        }

    }
}
