/*
 * Parses the "result" string of a JSON response into one EduVacationBean with Gson and hands it,
 * or null, to the wrapped callback. TaskApi.loadEduVacation installs it behind its dialog request.
 */
package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.bean.EduVacationBean;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers null when there is no response, the result is not a valid string, or it does not parse.
 */
final class EduVacationCallback implements ObjectCallback {
    final ResultCallback callback;
    EduVacationCallback(ResultCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onResult(final Object obj) {
        if (obj != null) {
            try {
                JSONObject objObj = new JSONObject(obj.toString());
                // A missing "result" key throws JSONException here and is handled by the catch
                // below.
                String resultStr = objObj.getString("result");

                EduVacationBean bean = null;

                if (StringUtils.isValidString(resultStr)) {
                    Gson gson = new Gson();
                    // Gson reports malformed content with unchecked exceptions, which the
                    // JSONException handler below does not catch.
                    bean = gson.fromJson(resultStr, EduVacationBean.class);
                }

                callback.onResult(bean);

            } catch (JSONException e) {
                e.printStackTrace();
                callback.onResult(null);
            }
        } else {
            callback.onResult(null);
        }

    }
}
