/*
 * Receives UpdateTaskRunnable's codes on this Handler's thread. Code 2 reports a failed picture
 * upload, code 0 reports success to the callback with null, and any other code shows a
 * request-error toast.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class UpdateTaskHandler extends Handler {
    final Context context;
    final LoadingDialog dialog;
    final ResultCallback callback;

    UpdateTaskHandler(Context context_, LoadingDialog loadingDialog, ResultCallback callback_) {
        context = context_;
        dialog = loadingDialog;
        callback = callback_;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.arg1) {
            case 2:
                // The dialog stays open here because the runnable goes on to send a second message
                // with the update's own code. That message reaches the default branch, which
                // closes the dialog.
                ToastUtils.showToast(context, R.string.upload_error);
                break;

            default:
                dialog.dismiss();
                if (msg.arg1 == 0) {
                    callback.onResult(null);
                } else {
                    ToastUtils.showToast(context, R.string.http_request_error);
                }
                break;
        }
    }
}
