/*
 * Closes the city screen on a back click by finishing the host activity, with no save or
 * confirmation step.
 */
package com.velrato.edu.settings;

import android.view.View;

class ModifyCityBackListener implements View.OnClickListener {

    private final ModifyCityActivity hostActivity;

    ModifyCityBackListener(ModifyCityActivity modifyCityActivity) {
        this.hostActivity = modifyCityActivity;
    }

    @Override
    public void onClick(View view) {
        hostActivity.finish();
    }

}
