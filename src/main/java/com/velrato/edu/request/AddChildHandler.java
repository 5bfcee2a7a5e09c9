/*
 * Shows the user the result of an add-child request: the background task posts Messages whose arg1
 * holds a result code, and handleMessage turns each code into a toast on this Handler's looper
 * thread.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class AddChildHandler extends Handler {

    final Context context;
    final ResultCallback callback;
    final LoadingDialog progressDialog;

    AddChildHandler(Context context, LoadingDialog progressDialog,
                              ResultCallback callback) {
        super();
        this.context = context;
        this.progressDialog = progressDialog;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        int errorCode = message.arg1;
        // Code 2 means only the picture upload failed, so the dialog stays open: the task still
        // goes on and sends its final code later.
        if (errorCode == 2) {
            ToastUtils.showToast(context, R.string.upload_pictrue_fail);
            return;
        }
        progressDialog.dismiss();
        if (errorCode == 0) {
            ToastUtils.showToast(context, R.string.update_succeed);
            // On code 0, obj is the new child's id as set by AddChildTask.
            callback.onResult(message.obj);
        } else if (errorCode == 9) {
            ToastUtils.showToast(context, R.string.error_600);
            AccountBase.openMainTab(context);
        } else {
            ToastUtils.showToast(context, R.string.update_fail);
        }

    }

}
