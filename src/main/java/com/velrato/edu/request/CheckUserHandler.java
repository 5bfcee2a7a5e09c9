/*
 * Calls back with null only for arg1 0, which CheckUserTask sets when the server answers errorCode
 * 604.
 */
package com.velrato.edu.request;

import android.os.Handler;

final class CheckUserHandler extends Handler {
    final ResultCallback callback;

    CheckUserHandler(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(android.os.Message msg) {
        super.handleMessage(msg);
        if (msg.arg1 == 0) {
            callback.onResult(null);
        }
    }

}
