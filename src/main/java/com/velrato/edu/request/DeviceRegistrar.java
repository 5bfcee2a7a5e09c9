/*
 * Registers this device with the push server by sending a single fire-and-forget GET. register
 * reads the push uid, device id, logged-in user and app version, and signs the request with a
 * short hash of the device id. It then starts a new thread running RegisterRequest on the built
 * URL.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.util.AppInfo;
import com.velrato.edu.util.Md5Utils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.DeviceInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DeviceRegistrar extends AccountBase {

    private static final String TAG = DeviceRegistrar.class.getName();

    // auth value: a fixed slice of the hash of the given text
    private static String shortHash(String token) {
        // substring(3, 11) keeps 8 characters, so md5Half must return at least 11 characters or
        // this throws.
        return Md5Utils.md5Half(token).substring(3, 11);
    }

    public static void register(final Context context){
        try {
            String uid = PreferenceUtil.getString(context, "Baidu_Id");
            uid = URLEncoder.encode(uid, "UTF-8");
            // Unlike the other values, the device id goes into the URL without URL-encoding.
            String dt = DeviceInfo.getDeviceId(context);
            String userId = URLEncoder.encode(
                    PreferenceUtil.getString(context, "Current_Login_User"), "UTF-8");
            String auth = shortHash(dt);
            int test = 0;
            PackageInfo packageInfo = AppInfo.getPackageInfo(context);
            String version = URLEncoder.encode(packageInfo.versionName, "UTF-8");
            String format = "register?uid=%s&dt=%s&platform=%d&passport=" +
                    "%s&auth=%s&version=%s&test=%d";
            String baseUrl = context.getResources().getString(R.string.gradeyear_register_api);
            // The platform is fixed at 2 and test at 0 for every call.
            String url = String.format(baseUrl + format,uid,dt,2, userId, auth,version,test);
            Log.i(TAG,url);
            new Thread(new RegisterRequest(context,url)).start();

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

}
