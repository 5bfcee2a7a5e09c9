/*
 * Dismisses the loading dialog as soon as any status message arrives. It then gives the callback
 * the response body on status 0 and null on every other handled status, with a toast explaining
 * failures.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class DialogResponseHandler extends Handler {
    final LoadingDialog dialog;
    final ObjectCallback callback;
    final Context context;

    DialogResponseHandler(LoadingDialog loadingDialog, ObjectCallback resultCallback, Context context2) {
        dialog = loadingDialog;
        callback = resultCallback;
        context = context2;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        dialog.dismiss();
        // The handled statuses mirror the request tasks: 0 is success, 1 is a blank response
        // (toast resource 2131165267), 2 is error text, and 9 is error text plus a jump to the
        // main tab.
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

        case 9:
            callback.onResult(null);
            if (message.obj != null)
                ToastUtils.showMessage(context, message.obj.toString());
            AccountBase.openMainTab(context);
            break;
        }
    }
}
