/*
 * Fetches the second-level categories under categoryId for the current child on a worker thread,
 * caches the raw response through CacheStore, and posts the list parsed by EvaluationRepository to
 * the handler with arg1 0; failures post 9 for error 600 and 1 otherwise.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

final class CategorySecondFetchTask implements Runnable {

    final Handler handler;
    final Context context;
    final int categoryId;

    CategorySecondFetchTask(Handler handler, Context context, int categoryId) {
        this.handler = handler;
        this.context = context;
        this.categoryId = categoryId;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();

        String token = LoginManager.getToken(context);
        int babyId = HomePageHelper.getCurrentBabyId(context);
        // Example: category 2 and child 15 append
        // categorysecond/json?token=...&cf=2&childID=15&source=android to the base URL.
        String requestUrl = String
                .format(context.getResources().getString(R.string.url_base_request)
                        + "categorysecond/json?token=%s&cf=%d&childID=%d&source=android", token,
                        categoryId, babyId);

        Log.i(EvaluationRepository.TAG, requestUrl.replace("token=" + token, "token=***"));
        String result = HttpUtils.requestGet(context, requestUrl);
        if (JsonResponseChecker.isSuccess(result)) {
            // The raw JSON string is cached before parsing, so the cache holds the server text
            // rather than beans.
            CacheStore.saveTestSecondCache(context, result);
            msg.obj = EvaluationRepository.parseTestSecondList(result);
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
