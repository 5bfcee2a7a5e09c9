package com.velrato.edu.settings;

/**
 * Toggles the old-password clear button as the old password changes.
 */
class ModifyPwdOldWatcher extends ClearButtonTextWatcher {

    ModifyPwdOldWatcher(ModifyPwdActivity hostActivity) {
        // The views are read only once, here, so they must exist before this watcher is built.
        super(hostActivity.oldPasswordInput, hostActivity.clearOldButton);
    }
}
