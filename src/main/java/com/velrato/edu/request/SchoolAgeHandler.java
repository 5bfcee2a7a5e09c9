/*
 * Receives the download status and dismisses the loading dialog. It then answers the callback with
 * the stored comma-joined titles on success, or with null plus a toast on failure.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.ToastUtils;

final class SchoolAgeHandler extends Handler {
    final LoadingDialog dialog;
    final Context context;
    final ResultCallback callback;

    SchoolAgeHandler(LoadingDialog loadingDialog, Context context2, ResultCallback resultCallback) {
        dialog = loadingDialog;
        context = context2;
        callback = resultCallback;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        dialog.dismiss();
        switch (message.arg1) {
        case 0:
            // Reads back what fetchSchoolAgesFromServer just stored, so the callback gets the same
            // string the cached path returns.
            String allSchoolAges = PreferenceUtil.getString(context, "All_School_Ages");
            callback.onResult(allSchoolAges);
            break;

        case 1:
            ToastUtils.showToast(context, 2131165267);
            callback.onResult(null);
            break;
        }
    }
}
