/*
 * Closes the about-us screen when its back control is clicked, by finishing the host activity
 * given at construction.
 */
package com.velrato.edu.settings;

import android.view.View;

class AboutUsBackListener implements View.OnClickListener {

    private final AboutUsActivity hostActivity;

    AboutUsBackListener(AboutUsActivity aboutUsActivity) {
        this.hostActivity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.finish();
    }

}
