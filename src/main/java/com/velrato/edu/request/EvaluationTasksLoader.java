/*
 * Background job that fetches the current child's tasks for one evaluation id and hands the result
 * to a Handler. When the request succeeds with at least one task, it sends the parsed list in
 * msg.obj with arg1 0. The server's 600 error gives 9, and any other failure gives 1.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.bean.EvaluationTaskBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

import java.util.List;

final class EvaluationTasksLoader implements Runnable
{
    final Handler handler;
    final Context context;
    final int evaluationId;

    EvaluationTasksLoader(Handler hdl, Context ctx, int id)
    {
        this.handler = hdl;
        this.context = ctx;
        this.evaluationId = id;
    }

    public void run()
    {
        Message msg = handler.obtainMessage();
        String token = LoginManager.getToken(context);
        int currentBabyId = HomePageHelper.getCurrentBabyId(context);
        String string = context.getResources().getString(R.string.api_base_addr);
        String url = String.format(string + "getevaluationtasks/json?token=%s&childID=%d&evaluationID=%d", token, currentBabyId, evaluationId);

        // keep the auth token out of the log
        Log.i(EvaluationRepository.TAG, url.replace("token=" + token, "token=***"));
        String result = HttpUtils.requestGet(context, url);
        if (JsonResponseChecker.isSuccess(result)) {
            List<EvaluationTaskBean> tasks = TaskApi.parseEvaluationTasks(result);
            // An empty task list counts as failure (arg1 1), so a receiver that gets 0 can rely on
            // a non-empty list.
            if (tasks.size() > 0) {
                msg.obj = tasks;
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;
            }
        } else if (JsonResponseChecker.isError600(result)) {
            msg.arg1 = 9;
        } else {
            msg.arg1 = 1;
        }
        // Exactly one message is sent per run, whichever branch set arg1.
        msg.sendToTarget();
    }

}
