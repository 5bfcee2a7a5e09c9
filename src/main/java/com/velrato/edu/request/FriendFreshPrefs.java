/*
 * Persists one boolean flag in preferences under a fixed key; the setter and the getter share that
 * key string, so both must change together.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.util.PreferenceUtil;

public class FriendFreshPrefs {
    private static final String TAG = FriendFreshPrefs.class.getName();

    public static void setFriendFreshState(Context context, boolean state) {
        PreferenceUtil.putBoolean(context, "Friend_Fresh_State", state);
    }

    public static boolean getFriendFreshState(Context context) {
       return PreferenceUtil.getBoolean(context, "Friend_Fresh_State");
    }
}
