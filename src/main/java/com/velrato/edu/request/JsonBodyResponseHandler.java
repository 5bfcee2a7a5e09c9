/*
 * Finishes a dialog-backed request on the handler's looper thread. The loading dialog is dismissed
 * before any branch, so it closes even for an unknown status.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class JsonBodyResponseHandler extends Handler {
    final LoadingDialog dialog;
    final ObjectCallback callback;
    final Context context;

    JsonBodyResponseHandler(LoadingDialog loadingDialog, ObjectCallback resultCallback, Context context2) {
        dialog = loadingDialog;
        callback = resultCallback;
        context = context2;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        dialog.dismiss();
        // Only status 0 hands message.obj, the raw response body, to the callback. Statuses 1, 2
        // and 9 pass null and show a toast, and 9 also opens the main tab.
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
            // A null obj on status 2 or 9 skips the toast but still reports null.
            if (message.obj != null)
                ToastUtils.showMessage(context, message.obj.toString());
            break;

        case 9:
            callback.onResult(null);
            if (message.obj != null)
                ToastUtils.showMessage(context, message.obj.toString());
            AccountBase.openMainTab(context);
            break;
        }
    }
}
