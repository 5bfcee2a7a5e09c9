/*
 * Requests the evaluation for a given child and test on a worker thread and, on success, hands the
 * raw response to EvaluationRepository.saveEvaluation before signalling the handler. The message
 * carries only a status in arg1 (0 success, 9 for error 600, 1 otherwise); obj is never set, so
 * the receiver must read the saved data rather than the message.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

final class EvaluationFetchTask implements Runnable {

    final Handler handler;
    final Context context;
    final int childId;
    final int testId;

    EvaluationFetchTask(Handler handler, Context context, int childId, int testId) {
        this.handler = handler;
        this.context = context;
        this.childId = childId;
        this.testId = testId;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();

        String token = LoginManager.getToken(context);
        // Example: child 15 and test 8 append getevaluation/json?token=...&childID=15&testID=8 to
        // the base URL.
        String requestUrl = String.format(context.getResources().getString(
                R.string.url_base_request)
                + "getevaluation/json?token=%s&childID=%d&testID=%d", token, childId, testId);

        Log.i(EvaluationRepository.TAG, requestUrl.replace("token=" + token, "token=***"));
        String result = HttpUtils.requestGet(context, requestUrl);
        if (JsonResponseChecker.isSuccess(result)) {
            EvaluationRepository.saveEvaluation(context, result);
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
