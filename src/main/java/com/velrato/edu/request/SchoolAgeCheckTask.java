/*
 * Worker-thread half of the school-age download: it runs fetchSchoolAgesFromServer and posts arg1
 * 0 on success or 1 on failure to the handler's looper thread.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class SchoolAgeCheckTask implements Runnable {
    final Handler handler;
    final Context context;

    SchoolAgeCheckTask(Handler handler2, Context context2) {
        handler = handler2;
        context = context2;
    }

    @Override
    public void run() {
        Message message = handler.obtainMessage();
        if (SchoolAgeHelper.fetchSchoolAgesFromServer(context)) {
            message.arg1 = 0;
        } else {
            message.arg1 = 1;
        }

        message.sendToTarget();
    }
}
