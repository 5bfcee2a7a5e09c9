/*
 * Runs on its Looper's thread to finish a rank request: the loading dialog is dismissed first
 * whatever arg1 holds, arg1 0 forwards msg.obj to the callback, 9 shows the account-error toast
 * and opens the main tab, and any other value shows a fetch-failure toast with no callback.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

final class RankResultHandler extends Handler {

    final LoadingDialog loadingDialog;
    final ResultCallback resultCallback;
    final Context context;

    RankResultHandler(LoadingDialog loadingDialog, ResultCallback resultCallback,
            Context context) {
        this.loadingDialog = loadingDialog;
        this.resultCallback = resultCallback;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Dismissing before the switch closes the dialog on the error paths as well as on success.
        loadingDialog.dismiss();

        switch (msg.arg1) {
            case 0: {
                resultCallback.onResult(msg.obj);
                break;
            }
            case 9: {
                ToastUtils.showToast(context, R.string.account_error);
                AccountBase.openMainTab(context);
                break;
            }
            default: {
                ToastUtils.showToast(context, R.string.fetch_data_failed);
                break;
            }
        }
    }

}
