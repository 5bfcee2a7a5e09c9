/*
 * Runs fetchSchoolAgesFromServer on a background thread for ensureSchoolAges, ignoring its success
 * flag.
 */
package com.velrato.edu.request;

import android.content.Context;

final class SchoolAgeLoadTask implements Runnable {
    final Context context;

    SchoolAgeLoadTask(Context context2) {
        context = context2;
    }

    @Override
    public void run() {
        SchoolAgeHelper.fetchSchoolAgesFromServer(context);
    }
}
