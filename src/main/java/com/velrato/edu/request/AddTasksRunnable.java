/*
 * Runs on the worker thread started by TaskApi.addTasks. It builds the addtasks GET URL from the
 * login token, the current child id and the caller's task-id string, then sends the request. It
 * turns the response into a result code for AddTasksHandler. On success it re-syncs the task list
 * before the message goes out.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

final class AddTasksRunnable implements Runnable {
    final Handler handler;
    final Context context;
    final String taskIds;

    AddTasksRunnable(Handler handler_, Context context_, String taskIds_) {
        handler = handler_;
        context = context_;
        taskIds = taskIds_;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();

        String token = LoginManager.getToken(context);
        int childId = HomePageHelper.getCurrentBabyId(context);
        String url = String.format(context.getResources().getString(R.string.service_url)
                        + "addtasks/json?token=%s&childID=%d&tasks=%s&ver=%d", token, childId,
                taskIds, 1);

        // the token is masked so it does not end up in the log
        Log.i(TaskApi.TAG, url.replace("token=" + token, "token=***"));

        String responseStr = HttpUtils.requestGet(context, url);

        if (JsonResponseChecker.isSuccess(responseStr)) {

            // This call runs to completion on this thread before sendToTarget below, so any cache
            // refresh is done by the time AddTasksHandler calls back.
            TaskApi.syncTaskList(context, childId);

            msg.arg1 = 0;
        } else if (JsonResponseChecker.isError600(responseStr)) {
            msg.arg1 = 9;
        } else {
            msg.arg1 = 1;
        }

        msg.sendToTarget();
    }

}
