/*
 * Handles clicks on the share popup's four buttons: each one builds a share request URL from a
 * resource prefix, the user's token and fixed ver, type and ch values. It then hands that URL to
 * ShareHelper.shareUrl with a callback that dismisses UserApi's popup once sharing reports back.
 */
package com.velrato.edu.request;

import android.app.Activity;
import android.view.View;

import com.velrato.edu.R;

final class AppShareClickListener implements View.OnClickListener {
    final Activity activity;

    AppShareClickListener(Activity activity2) {
        activity = activity2;
    }

    @Override
    public void onClick(View v) {
        String token, api;
        // Dispatches on the clicked view's id, and ids other than the four share buttons do
        // nothing.
        switch (v.getId()) {
        case R.id.btn_share1:
            token = LoginManager.getToken(activity);
            api = activity.getResources().getString(2131165263)
                    + "shareurl/json?token=%s&ver=%d&type=%d&ch=%d";
            // Example: with token "abc" this yields the prefix followed by
            // shareurl/json?token=abc&ver=1&type=5&ch=3. The ver and type values are the same for
            // every button, and only ch and the first shareUrl argument differ.
            api = String.format(api, token, 1, 5, 3);
            ShareHelper.shareUrl(activity, 5, api,
                    new AppShareWechatDismissCallback(this));
            break;

        case R.id.btn_share2:
            token = LoginManager.getToken(activity);
            api = activity.getResources().getString(2131165263)
                    + "shareurl/json?token=%s&ver=%d&type=%d&ch=%d";
            api = String.format(api, token, 1, 5, 2);
            ShareHelper.shareUrl(activity, 1, api,
                    new AppShareMomentsDismissCallback(this));
            break;

        case R.id.btn_share3:
            token = LoginManager.getToken(activity);
            api = activity.getResources().getString(2131165263)
                    + "shareurl/json?token=%s&ver=%d&type=%d&ch=%d";
            api = String.format(api, token, 1, 5, 1);
            ShareHelper.shareUrl(activity, 2, api,
                    new AppShareWeiboDismissCallback(this));
            break;

        case R.id.btn_share4:
            token = LoginManager.getToken(activity);
            api = activity.getResources().getString(2131165263)
                    + "shareurl/json?token=%s&ver=%d&type=%d&ch=%d";
            api = String.format(api, token, 1, 5, 4);
            ShareHelper.shareUrl(activity, 7, api,
                    new AppShareSmsDismissCallback(this));
            break;

        default:
            break;
        }
    }
}
