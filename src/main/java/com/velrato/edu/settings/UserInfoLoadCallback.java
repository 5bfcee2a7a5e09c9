/*
 * Fills the user info screen once the profile load answers. Only the exact string Get_Success
 * counts as success. In that case each value is read from the per-user preferences under userId,
 * stored on the activity and shown when set. Any other result, null included, shows a network
 * error toast and closes the screen.
 */
package com.velrato.edu.settings;

import com.velrato.edu.R;
import com.velrato.edu.request.ProfileOptions;
import com.velrato.edu.request.ResultCallback;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

class UserInfoLoadCallback implements ResultCallback {

    private final UserInfoActivity hostActivity;

    UserInfoLoadCallback(UserInfoActivity userInfoActivity) {
        this.hostActivity = userInfoActivity;
    }

    @Override
    public void onResult(Object data) {
        if ((null != data) && (data.toString().equals("Get_Success"))) {
            hostActivity.originalAvatar = PreferenceUtil.getUserString(hostActivity, hostActivity.userId, "User_Pic");
            if (!StringUtils.isBlank(hostActivity.originalAvatar)) {
                // The avatar URL is kept in originalAvatar; it is loaded only when non-blank.
                hostActivity.imageLoader.displayImage(hostActivity.originalAvatar, hostActivity.avatarImage,
                        hostActivity.displayOptions);
            }
            // The nickname is kept in originalNickname and shown in nicknameInput.
            hostActivity.originalNickname = PreferenceUtil.getUserString(hostActivity, hostActivity.userId, "User_NickName");
            if (!StringUtils.isBlank(hostActivity.originalNickname)) {
                hostActivity.nicknameInput.setText(hostActivity.originalNickname);
            }
            // A gender code of 0 is treated as unset, so genderText keeps its existing text.
            hostActivity.genderCode = PreferenceUtil.getUserInt(hostActivity, hostActivity.userId, "User_Gender");
            if (hostActivity.genderCode != 0) {
                hostActivity.genderText.setText(ProfileOptions.getGenderName(hostActivity.genderCode));
            }
            // The birthday is held as epoch milliseconds. A value of 0 counts as unset, and then
            // originalBirthday and birthdayText are left unchanged.
            hostActivity.birthdayMillis = PreferenceUtil.getUserLong(hostActivity, hostActivity.userId, "User_Birthday");
            if (hostActivity.birthdayMillis != 0) {
                // The date is formatted in the device's default time zone, so an instant near
                // midnight may show a different day on devices in other zones.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                hostActivity.originalBirthday = format.format(new Date(hostActivity.birthdayMillis));
                hostActivity.birthdayText.setText(hostActivity.originalBirthday);
            }
            // Province, city and district are read separately and are not kept on the activity.
            String province = PreferenceUtil.getUserString(hostActivity, hostActivity.userId, "Province_Name");
            String city = PreferenceUtil.getUserString(hostActivity, hostActivity.userId, "City_Name");
            String district = PreferenceUtil.getUserString(hostActivity, hostActivity.userId, "District_Name");
            // The region is shown only when all three parts are non-blank. Otherwise
            // originalRegion and regionText are left as they were.
            if ((!StringUtils.isBlank(province)) && (!StringUtils.isBlank(city)) && (!StringUtils.isBlank(district))) {
                // Joined with hyphens, for example province-city-district. The result is stored in
                // originalRegion and shown in regionText.
                hostActivity.originalRegion = province + "-" + city + "-" + district;
                hostActivity.regionText.setText(hostActivity.originalRegion);
            }
        } else {
            ToastUtils.show(hostActivity, R.string.networkError);
            hostActivity.finish();
        }
    }

}
