/*
 * Runs on the Looper of the thread that builds it and turns a finished request's code in arg1 into
 * UI feedback. It always closes the loading dialog first, then passes msg.obj to the callback on
 * 0, shows the code-600 toast and opens the main tab on 9, and shows a failure toast for any other
 * code.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class AnswerSubmitHandler extends Handler
{
    final LoadingDialog dialog;
    final ResultCallback callback;
    final Context context;

    AnswerSubmitHandler(LoadingDialog d, ResultCallback rc, Context c) {
        this.dialog = d;
        this.callback = rc;
        this.context = c;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        dialog.dismiss();
        if (msg.arg1 == 0)
            callback.onResult(msg.obj);
        else if(msg.arg1 == 9){
            ToastUtils.showToast(context,R.string.err_code600);
            AccountBase.openMainTab(context);
        } else
            ToastUtils.showToast(context, R.string.err_load_evalution_tasks_fail);
    }

}
