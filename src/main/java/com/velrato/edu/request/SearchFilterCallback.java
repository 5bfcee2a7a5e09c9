package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.bean.TaskSearchFilter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * No callback is called when there is no response or when Gson yields null; a JSONException calls
 * back with null. Gson parse errors are unchecked and are not caught here.
 */
final class SearchFilterCallback implements ObjectCallback {
    final ResultCallback callback;
    SearchFilterCallback(ResultCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onResult(final Object obj) {
        if (obj != null) {
            try {
                JSONObject objObj = new JSONObject(obj.toString());
                // A missing "result" throws JSONException, so the callback gets null.
                String resultStr = objObj.getString("result");

                TaskSearchFilter taskSearchFilter = null;

                Gson gson = new Gson();
                // A blank or "null" result can give null here, and then nothing is delivered.
                taskSearchFilter = gson.fromJson(resultStr, TaskSearchFilter.class);

                if (taskSearchFilter != null) {
                    // Only a non-null filter is delivered, so a null result can only come from the
                    // JSON failure path.
                    callback.onResult(taskSearchFilter);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }
        }

    }
}
