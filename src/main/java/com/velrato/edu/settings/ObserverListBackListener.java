/*
 * Closes the observer list screen on a back click by finishing the activity passed to the
 * constructor.
 */
package com.velrato.edu.settings;

import android.view.View;

class ObserverListBackListener implements View.OnClickListener {

    private final ObserverListActivity hostActivity;

    ObserverListBackListener(ObserverListActivity observerListActivity) {
        this.hostActivity = observerListActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.finish();
    }
}
