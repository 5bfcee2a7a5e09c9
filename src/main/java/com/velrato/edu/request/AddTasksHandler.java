/*
 * Delivers the result code that AddTasksRunnable posts from its worker thread, running on this
 * Handler's own thread. Code 0 calls back with null, code 9 shows the error-600 toast and opens
 * the main tab, and any other code shows a generic request-error toast.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class AddTasksHandler extends Handler {

    final LoadingDialog dialog;
    final ResultCallback callback;
    final Context context;

    AddTasksHandler(LoadingDialog loadingDialog, ResultCallback callback_,
                    Context context_) {
        dialog = loadingDialog;
        callback = callback_;
        context = context_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // The dialog is dismissed before the switch, so it closes on every code, unknown ones
        // included.
        dialog.dismiss();

        switch (msg.arg1) {
            case 0:
                callback.onResult(null);
                break;

            case 9:
                ToastUtils.showToast(context, R.string.service_error_600);
                AccountBase.openMainTab(context);
                break;

            default:
                ToastUtils.showToast(context, R.string.http_request_error);
                break;
        }
    }
}
