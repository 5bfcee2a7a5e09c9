package com.velrato.edu.settings;

/**
 * Toggles the school field's clear button as its text changes.
 */
class ModifyBabyInfoSchoolWatcher extends ClearButtonTextWatcher {

    ModifyBabyInfoSchoolWatcher(ModifyBabyInfoActivity hostActivity) {
        // The views are read only once, here, so they must exist before this watcher is built.
        super(hostActivity.schoolInput, hostActivity.clearSchoolButton);
    }
}
