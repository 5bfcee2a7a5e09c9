/*
 * Receives TaskDetailRunnable's result on this Handler's thread and closes the loading dialog. For
 * code 0 it passes the parsed detail from msg.obj to the callback.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class TaskDetailHandler extends Handler {

    final LoadingDialog dialog;
    final ResultCallback callback;
    final Context context;

    TaskDetailHandler(LoadingDialog loadingDialog, ResultCallback callback_, Context context_) {
        dialog = loadingDialog;
        callback = callback_;
        context = context_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        dialog.dismiss();

        switch (msg.arg1) {
            case 0:
                callback.onResult(msg.obj);
                break;

            case 9:
                ToastUtils.showToast(context, R.string.service_error_600);
                AccountBase.openMainTab(context);
                break;

            default:
                // A generic failure still calls back with null before showing the toast. Code 9 is
                // the only case with no callback.
                callback.onResult(null);
                ToastUtils.showToast(context, R.string.http_request_error);
                break;
        }
    }
}
