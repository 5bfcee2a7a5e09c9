package com.velrato.edu.settings;

/**
 * Toggles the new-password clear button as the new password changes.
 */
class ModifyPwdNewWatcher extends ClearButtonTextWatcher {

    ModifyPwdNewWatcher(ModifyPwdActivity hostActivity) {
        // The views are read only once, here, so they must exist before this watcher is built.
        super(hostActivity.newPasswordInput, hostActivity.clearNewButton);
    }
}
