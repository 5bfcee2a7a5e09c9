/*
 * Runs on the thread started by TaskApi.loadTaskDetail. It fetches the detail of taskId for the
 * currently selected child and parses it with TaskApi.parseChildTaskDetail. It then posts the bean
 * and a result code to TaskDetailHandler.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;

/**
 * Code 9 reports error 600; any other failed response, or a detail that does not parse, is code 1.
 */
final class TaskDetailRunnable implements Runnable {

    final Handler handler;
    final Context context;
    final int taskId;

    TaskDetailRunnable(Handler handler_, Context context_, int taskId_) {
        handler = handler_;
        context = context_;
        taskId = taskId_;
    }

    @Override
    public void run() {
        // The message is obtained from the handler, so sendToTarget delivers it to that handler's
        // thread.
        Message msg = handler.obtainMessage();

        LoginManager.getToken(context);

        String url = String.format(context.getResources().getString(R.string.service_url)
                + "taskdetailinfo/json?id=%d&childID=%d", taskId, HomePageHelper.getCurrentSelectId(context));

        // This URL contains no token, so it is logged as is.
        Log.i(TaskApi.TAG, url);

        String responseStr = HttpUtils.requestGet(context, url);

        if (JsonResponseChecker.isSuccess(responseStr)) {
            ChildTaskDetailBean bean = TaskApi.parseChildTaskDetail(responseStr);

            if (bean != null) {
                // The bean travels in msg.obj, and only code 0 carries one.
                msg.obj = bean;
                msg.arg1 = 0;
            } else {
                msg.arg1 = 1;
            }
        } else if (JsonResponseChecker.isError600(responseStr)) {
            msg.arg1 = 9;
        } else {
            msg.arg1 = 1;
        }

        msg.sendToTarget();
    }

}
