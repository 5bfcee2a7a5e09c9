/*
 * Maps the task's arg1 codes to the ResultCallback after dismissing the loading dialog. 0 passes
 * msg.obj through; 1, 2 and 9 pass null, each with its own fixed toast; 9 also returns to the main
 * tab.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class ProgressResultHandler extends Handler {
    final LoadingDialog dialog;
    final ResultCallback callback;
    final Context context;

    ProgressResultHandler(LoadingDialog dialog, ResultCallback callback,
                          Context context) {
        this.dialog = dialog;
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        dialog.dismiss();
        // Failures never show server text, since each code uses its own string resource, so
        // msg.obj is read only on success. Any other arg1 value dismisses the dialog without
        // calling back.
        if (msg.arg1 == 0) {
            callback.onResult(msg.obj);
        } else if (msg.arg1 == 1) {
            callback.onResult(null);
            ToastUtils.showToast(context,
                    R.string.msg_login_failed);
        } else if (msg.arg1 == 2) {
            callback.onResult(null);
            ToastUtils
                    .showToast(context, R.string.msg_community_failed);
        }
        else if (msg.arg1 == 9) {
            callback.onResult(null);
            ToastUtils.showToast(context, R.string.tips_outdate);
            AccountBase.openMainTab(context);
        }
    }

}
