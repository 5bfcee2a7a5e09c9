/*
 * Background job that submits a child's answers for one test and, if they are accepted, fetches
 * and stores the resulting evaluation. It reports the outcome to a Handler only through arg1: 0
 * when both requests succeed, 9 when the submission fails with the server's 600 error, and 1
 * otherwise. msg.obj is left unset.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.HashMap;
import java.util.Map;

final class AnswerSubmitTask implements Runnable
{
    final Handler handler;
    final Context context;
    final int testId;
    final String answerParams;

    AnswerSubmitTask(Handler hdl, Context ctx, int id, String param)
    {
        this.handler = hdl;
        this.context = ctx;
        this.testId = id;
        this.answerParams = param;
    }

    public void run()
    {
        Message msg = handler.obtainMessage();
        String token = LoginManager.getToken(context);
        int currentBabyId = HomePageHelper.getCurrentBabyId(context);
        String string = context.getResources().getString(R.string.api_base_addr);
        // answerParams is appended right after testID with no separator, so it must begin with &
        // to add further query pairs, for example "&a=1&b=2".
        String url = String.format(string + "addanswers/json?token=%s&childID=%d&testID=%d%s",
                token, currentBabyId, testId, answerParams);
        String subCall = HttpUtils.requestGet(context, url);
        if (JsonResponseChecker.isSuccess(subCall)) {
            Map<String, Object> map = new HashMap<String, Object>();
            // The test is marked with status 1 in the local cache before the evaluation is
            // fetched, so a failed fetch still leaves it marked while arg1 becomes 1.
            map.put("status", 1);
            CacheStore.updateTestSecond(context, testId, map);
            string = context.getResources().getString(R.string.api_base_addr);
            String evlUrl = String.format(string + "getevaluation/json?token=%s&childID=%d&testID=%d", token, currentBabyId, testId);
            // keep the auth token out of the log
            Log.i(EvaluationRepository.TAG, evlUrl.replace("token=" + token, "token=***"));
            String result = HttpUtils.requestGet(context, evlUrl);
            if (JsonResponseChecker.isSuccess(result)) {
                EvaluationRepository.saveEvaluation(context, result);
                // Diaries are synced only after the evaluation has been saved, and both run on
                // this background thread.
                DiaryManager.syncDiaries(context);
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;
            }
        } else {
            if (JsonResponseChecker.isError600(subCall)) {
                msg.arg1 = 9;
            } else {
                msg.arg1 = 1;
            }
        }
        msg.sendToTarget();
    }
}
