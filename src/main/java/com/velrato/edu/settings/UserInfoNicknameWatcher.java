package com.velrato.edu.settings;

/**
 * Toggles the nickname clear button as the nickname changes.
 */
class UserInfoNicknameWatcher extends ClearButtonTextWatcher {

    UserInfoNicknameWatcher(UserInfoActivity hostActivity) {
        // Both views are read once here, so build this only after the activity has set them.
        super(hostActivity.nicknameInput, hostActivity.clearNicknameButton);
    }
}
