/*
 * Saves the baby info form in one of three ways, chosen by isEdit and the Is_Visit_User flag.
 * Editing as a non-visitor collects the changed fields, validates the required values and the
 * photo, then calls saveProfile with ModifyBabyInfoSaveSuccessCallback. Editing as a visitor
 * writes the values to the local cache and closes at once. Adding a new entry validates the
 * required values, then calls addChild with ModifyBabyInfoSaveCallback.
 */
package com.velrato.edu.settings;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ProfileOptions;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.ToastUtils;

import java.util.Map;

class ModifyBabyInfoSaveListener implements View.OnClickListener {

    /**
     * Package-visible so that both result callbacks can reach the activity to set its result and
     * finish it.
     */
    final ModifyBabyInfoActivity hostActivity;

    ModifyBabyInfoSaveListener(ModifyBabyInfoActivity modifyBabyInfoActivity) {
        this.hostActivity = modifyBabyInfoActivity;
    }

    @Override
    public void onClick(View view) {
        // All eight values are read as plain strings on every click, whichever branch then runs.
        String nickname = hostActivity.nameInput.getEditableText().toString();
        String birthday = hostActivity.birthdayText.getText().toString();
        String gender = hostActivity.genderText.getText().toString();
        String blood = hostActivity.bloodText.getText().toString();
        String schoolAge = hostActivity.schoolAgeText.getText().toString();
        String relation = hostActivity.relationText.getText().toString();
        String realName = hostActivity.realNameInput.getText().toString();
        String school = hostActivity.schoolInput.getText().toString();
        if (hostActivity.isEdit) {
            boolean isVisitor = PreferenceUtil.getBoolean(hostActivity, "Is_Visit_User");
            if (!isVisitor) {
                Map changes = hostActivity.collectChanges(nickname, birthday, gender, blood, schoolAge, relation, realName, school);
                boolean result = ProfileOptions.validateRequired(hostActivity, nickname, birthday, gender, relation);
                // The && short-circuits, so the photo check runs only once the required fields
                // pass.
                result = result && ProfileOptions.validatePhoto(hostActivity, changes, hostActivity.selectedBitmap, hostActivity.tempImagePath);
                if (result) {
                    ProfileOptions.saveProfile(hostActivity, hostActivity.child.id, changes, hostActivity.selectedBitmap, hostActivity.tempImagePath, hostActivity.isFreshBabyList, new ModifyBabyInfoSaveSuccessCallback(this));
                }
            } else {
                // visitors only keep the info locally
                CacheStore.updateChildInfo(hostActivity, nickname, birthday, gender, blood, schoolAge, relation, realName, school);
                // The visitor path raises the guide refresh flag and shows its own toast instead
                // of using a callback, because no request is made here.
                HomePageHelper.setGuideFreshState(hostActivity, true);
                ToastUtils.show(hostActivity, R.string.Notice_Saved);
                hostActivity.finish();
            }
        } else {
            // New entries skip collectChanges and the photo check. Only the four required fields
            // are validated before addChild.
            boolean passCheck = ProfileOptions.validateRequired(hostActivity, nickname, birthday, gender, relation);
            if (passCheck) {
                // Arguments are positional. The image and temp path come first and last, so the
                // order must match addChild.
                ProfileOptions.addChild(hostActivity, hostActivity.selectedBitmap, nickname, birthday, gender, blood, schoolAge, relation, realName, school, new ModifyBabyInfoSaveCallback(this), hostActivity.tempImagePath);
            }
        }
    }

}
