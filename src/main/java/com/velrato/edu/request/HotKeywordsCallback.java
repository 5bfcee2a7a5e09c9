/*
 * Turns a JSON response whose "result" is an array of objects into a list of their "word" strings
 * for the wrapped callback.
 */
package com.velrato.edu.request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HotKeywordsCallback implements ObjectCallback {
    final ResultCallback callback;
    HotKeywordsCallback(ResultCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onResult(final Object obj) {
        // With a null response the callback is not invoked at all.
        if (obj != null) {
            // The list is created before parsing, so a JSONException partway through still
            // delivers the words collected so far, or an empty list.
            List<String> tmpList = new ArrayList<String>();

            try {
                JSONObject objObj = new JSONObject(obj.toString());
                JSONArray jsonArray = objObj.getJSONArray("result");

                if (jsonArray != null && jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject itemObj = jsonArray.getJSONObject(i);
                        String wordStr = (String) itemObj.get("word");
                        tmpList.add(wordStr);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            callback.onResult(tmpList);
        }
    }
}
