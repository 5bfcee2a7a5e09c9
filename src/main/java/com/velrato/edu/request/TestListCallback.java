/*
 * Adapts a raw JSON response into a List<TestListBean> for the wrapped ResultCallback. Null input
 * or a JSONException yields null, and a result value that StringUtils.isValidString rejects yields
 * an empty list. Otherwise Gson parses the result text using TestListTypeToken.
 */
package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.bean.TestListBean;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

final class TestListCallback implements ObjectCallback {

    final ResultCallback callback;

    TestListCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(Object value) {
        if (value != null) {
            try {
                // value.toString() is what gets parsed, so any object whose text is a JSON object
                // with a result key is accepted.
                JSONObject propObj = new JSONObject(value.toString());
                String jsonStr = propObj.getString("result");

                List<TestListBean> list = new ArrayList<TestListBean>();
                if (StringUtils.isValidString(jsonStr)) {
                    Gson gson = new Gson();
                    list = gson.fromJson(jsonStr, new TestListTypeToken(this).getType());
                }
                callback.onResult(list);
            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }
        } else {
            callback.onResult(null);
        }
    }
}
