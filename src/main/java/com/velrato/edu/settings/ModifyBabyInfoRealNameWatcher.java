package com.velrato.edu.settings;

/**
 * Toggles the real-name field's clear button as its text changes.
 */
class ModifyBabyInfoRealNameWatcher extends ClearButtonTextWatcher {

    ModifyBabyInfoRealNameWatcher(ModifyBabyInfoActivity hostActivity) {
        // The views are read only once, here, so they must exist before this watcher is built.
        super(hostActivity.realNameInput, hostActivity.clearRealNameButton);
    }
}
