package com.velrato.edu.settings;

/**
 * Toggles the nickname field's clear button as its text changes.
 */
class ModifyBabyInfoNameWatcher extends ClearButtonTextWatcher {

    ModifyBabyInfoNameWatcher(ModifyBabyInfoActivity hostActivity) {
        // The views are read only once, here, so they must exist before this watcher is built.
        super(hostActivity.nameInput, hostActivity.clearNameButton);
    }
}
