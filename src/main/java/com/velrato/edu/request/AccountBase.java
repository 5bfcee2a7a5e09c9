/*
 * Shared base for the request helpers. Each request entry point first checks the application-wide
 * connectivity flag, then shows a loading dialog, pairs a result Handler with a Runnable task and
 * starts that task on a new thread. The task posts one Message back through the Handler, which
 * dismisses the dialog and calls the ObjectCallback. A no-argument Handler binds to the Looper of
 * the thread that builds it, so these entry points must be called from a thread that has one,
 * normally the UI thread. The connectivity helpers differ only in how they report being offline: a
 * blocking notice dialog, a toast, or nothing.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.loopj.android.http.RequestParams;
import com.velrato.edu.MainTabActivity;
import com.velrato.edu.R;
import com.velrato.edu.TripEducationApplication;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.customview.NoticeDialog;
import com.velrato.edu.util.ToastUtils;

public abstract class AccountBase {

    /**
     * Log tag used by ApiRequestTask when it logs the request URL.
     */
    static final String TAG = AccountBase.class.getName();

    /**
     * Posts params through ApiRequestTask. On a non-blank reply, ApiResultHandler gets arg1 0 with
     * the raw JSON text, 9 for errorCode 600, or 2 for any other code. When offline, nothing
     * starts and the callback is never invoked.
     */
    protected static void requestWithParams(Context context, String urlStr,
                                            RequestParams params, ObjectCallback callback) {
        if (checkNetwork(context)) {
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
                    context.getResources().getString(
                            R.string.common_msg_loading), true, false, null);
            Handler handler = new ApiResultHandler(dialog, callback, context);
            new Thread(new ApiRequestTask(handler, urlStr, context, params))
                    .start();
        }
    }

    /**
     * Same flow as requestWithParams, but the request task receives only the URL and
     * DialogResponseHandler handles the reply.
     */
    protected static void requestWithDialog(Context context, String urlStr,
                                            ObjectCallback callback) {
        if (checkNetwork(context)) {
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
                    context.getResources().getString(
                            R.string.common_msg_loading), true, false, null);
            Handler handler = new DialogResponseHandler(dialog, callback,
                    context);
            new Thread(new UrlRequestTask(handler, urlStr, context)).start();
        }
    }

    /**
     * Same flow, with jsonBody handed to JsonBodyRequestTask as the request payload.
     */
    protected static void requestWithJsonBody(Context context, String urlStr,
                                              String jsonBody, ObjectCallback callback) {
        if (checkNetwork(context)) {
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
                    context.getResources().getString(
                            R.string.common_msg_loading), true, false, null);
            Handler handler = new JsonBodyResponseHandler(dialog, callback,
                    context);
            new Thread(new JsonBodyRequestTask(handler, urlStr, jsonBody, context))
                    .start();
        }
    }

    /**
     * Same flow with DeleteRequestTask and DeleteResponseHandler; only the URL is passed.
     */
    protected static void requestDelete(Context context, String urlStr,
                                              ObjectCallback callback) {
        if (checkNetwork(context)) {
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
                    context.getResources().getString(
                            R.string.common_msg_loading), true, false, null);
            Handler handler = new DeleteResponseHandler(dialog, callback,
                    context);
            new Thread(new DeleteRequestTask(handler, urlStr, context))
                    .start();
        }
    }

    /**
     * Shows a NoticeDialog with the given string resource. The LoginManager validators use it to
     * report the first rejected field.
     */
    public static void showErrorToast(Context context, int resId) {
        NoticeDialog nd = new NoticeDialog(
                context, R.style.dialog);
        nd.setMessageRes(resId);
        nd.show();
    }

    /**
     * Returns true when the shared network bean reports a connection. Otherwise it shows a
     * non-cancelable notice and returns false, so callers skip their request. The context is
     * needed only to build the dialog.
     */
    public static boolean checkNetwork(Context context) {
        boolean networkOk = false;
        if (!TripEducationApplication.instance
                .getNetworkBean().isConnected) {
            NoticeDialog nd = new NoticeDialog(
                    context, R.style.dialog);
            nd.setMessageRes(R.string.common_notice_message_nonetwork);
            nd.setCancelable(false);
            nd.show();
        } else {
            networkOk = true;
        }
        return networkOk;
    }

    /**
     * Same check as checkNetwork, but with no UI side effect.
     */
    public static boolean isNetworkConnected(Context context) {
        return TripEducationApplication.instance.getNetworkBean().isConnected;
    }

    /**
     * Reports being offline with a short toast instead of a dialog, and returns false.
     */
    protected static boolean checkNetworkSilently(Context context) {
        if (!TripEducationApplication.instance.getNetworkBean().isConnected) {
            ToastUtils.showToast(context, R.string.common_notice_message_nonetwork);
            return false;
        }
        return true;
    }

    /**
     * Starts MainTabActivity with Exit_Type 1. The result handlers call this for arg1 9, which
     * ApiRequestTask sets for server errorCode 600.
     */
    public static void openMainTab(Context context) {
        Intent intent = new Intent(context, MainTabActivity.class);
        intent.putExtra("Exit_Type", 1);
        context.startActivity(intent);
    }

}
