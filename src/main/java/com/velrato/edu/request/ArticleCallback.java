/*
 * Turns a raw article response into an ArticleBean for the wrapped callback, and caches the result
 * text along the way.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.google.gson.Gson;
import com.velrato.edu.bean.ArticleBean;
import com.velrato.edu.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class ArticleCallback implements ObjectCallback {
    final Context context;
    final ResultCallback callback;

    ArticleCallback(Context context2, ResultCallback resultCallback) {
        context = context2;
        callback = resultCallback;
    }

    @Override
    public void onResult(Object value) {
        if (value != null) {
            try {
                String result = new JSONObject(value.toString()).getString("result");
                ArticleBean bean = new ArticleBean();
                // When isValidString rejects result, the callback still receives a fresh empty
                // ArticleBean rather than null; only accepted text is parsed and cached.
                if (StringUtils.isValidString(result)) {
                    bean = new Gson().fromJson(result, ArticleBean.class);
                    CacheStore.saveArticleIntroduce(context, result);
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
