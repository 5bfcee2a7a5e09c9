/*
 * Receives the worker task's status message on the looper of the thread that created it. It
 * dismisses the loading dialog first, then passes the body or null to the callback and toasts
 * failures.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class DeleteResponseHandler extends Handler {
    final LoadingDialog dialog;
    final ObjectCallback callback;
    final Context context;

    DeleteResponseHandler(LoadingDialog loadingDialog, ObjectCallback resultCallback, Context context2) {
        dialog = loadingDialog;
        callback = resultCallback;
        context = context2;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        dialog.dismiss();
        // Status values other than 0, 1, 2 and 9 leave the callback uncalled, though the dialog is
        // already closed.
        switch (message.arg1) {
        case 0:
            callback.onResult(message.obj);
            break;

        case 1:
            callback.onResult(null);
            ToastUtils.showToast(context, 2131165267);
            break;

        case 2:
            callback.onResult(null);
            if (message.obj != null)
                ToastUtils.showMessage(context, message.obj.toString());
            break;

        // Status 9, which comes from server errorCode 600, also opens the main tab after the
        // toast.
        case 9:
            callback.onResult(null);
            if (message.obj != null)
                ToastUtils.showMessage(context, message.obj.toString());
            AccountBase.openMainTab(context);
            break;
        }
    }
}
