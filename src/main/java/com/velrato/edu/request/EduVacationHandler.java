package com.velrato.edu.request;

import com.google.gson.Gson;
import com.velrato.edu.bean.EduVacationBean;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Delivers null when there is no response or the result is not a valid string. A JSONException is
 * printed and the callback is never called.
 */
final class EduVacationHandler implements ObjectCallback {
    final ResultCallback callback;
    EduVacationHandler(ResultCallback callback_) {
        callback = callback_;
    }

    @Override
    public void onResult(final Object obj) {
        if (obj != null) {
            try {
                JSONObject objObj = new JSONObject(obj.toString());
                String resultStr = objObj.getString("result");

                EduVacationBean bean = null;

                if (StringUtils.isValidString(resultStr)) {
                    Gson gson = new Gson();
                    bean = gson.fromJson(resultStr, EduVacationBean.class);
                }

                callback.onResult(bean);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            callback.onResult(null);
        }

    }
}
