package com.velrato.edu.settings;

/**
 * Toggles the confirm-password clear button as the confirm input changes.
 */
class ModifyPwdConfirmWatcher extends ClearButtonTextWatcher {

    ModifyPwdConfirmWatcher(ModifyPwdActivity hostActivity) {
        // The views are read only once, here, so they must exist before this watcher is built.
        super(hostActivity.confirmPasswordInput, hostActivity.clearConfirmButton);
    }
}
