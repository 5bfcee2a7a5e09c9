/*
 * Receives the fetch outcome on the thread whose Looper it was built on, closes the loading dialog
 * first, and then routes by arg1 as the class comment describes.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.R;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.ToastUtils;

/**
 * Maps arg1 to UI: 0 delivers the fetched list, 9 is an account error, others show a fetch failure.
 */
final class CategorySecondResultHandler extends Handler {

    final LoadingDialog loadingDialog;
    final ResultCallback resultCallback;
    final Context context;

    /**
     * The implicit no-argument Handler constructor binds to the current thread's Looper, so this
     * object must be created on a thread that has one.
     */
    CategorySecondResultHandler(LoadingDialog loadingDialog, ResultCallback resultCallback,
            Context context) {
        this.loadingDialog = loadingDialog;
        this.resultCallback = resultCallback;
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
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
                // Failures invoke no callback here, so the caller learns of them only through the
                // toast.
                ToastUtils.showToast(context, R.string.fetch_data_failed);
                break;
            }
        }
    }

}
