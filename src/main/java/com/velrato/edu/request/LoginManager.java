/*
 * Account operations built on AccountBase. They cover form validation that shows the first failing
 * rule in a NoticeDialog; registration, login and user-existence checks run as worker-thread
 * tasks; and the per-user preferences that make up a session. The login and register tasks call
 * fetchPreLoginInfo, createPublicKey, parseLoginBean and saveLoginUser in that order. Session
 * state lives in PreferenceUtil: the Current_Login_User string names the account whose per-user
 * keys (Token, Login_Type, profile fields) the getters read. Those getters therefore return values
 * for whichever account saveLoginUser stored last, and logout blanks that name.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.velrato.edu.R;
import com.velrato.edu.bean.LoginBean;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.customview.VisitDialog;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginManager extends AccountBase {

    /**
     * Hides AccountBase.TAG. CheckUserTask and LoginTask log with this tag.
     */
    static final String TAG = LoginManager.class.getName();

    /**
     * Builds an RSA public key from two hex strings: the first becomes the modulus and the second
     * the public exponent, so p = "10001" gives exponent 65537. Returns null if the key factory
     * rejects the spec. A non-hex string instead throws NumberFormatException from BigInteger.
     */
    public static PublicKey createPublicKey(String m, String p) {
        BigInteger m_big = new BigInteger(m, 16);
        BigInteger p_big = new BigInteger(p, 16);
        RSAPublicKeySpec rpks = new RSAPublicKeySpec(m_big, p_big);
        PublicKey pub = null;
        try {
            KeyFactory fact = KeyFactory.getInstance("RSA");
            pub = fact.generatePublic(rpks);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        }
        return pub;
    }

    /**
     * Synchronous GET to prelogin/json, so it must run off the UI thread. On success it returns a
     * map with keys m, p, t and r copied from the result object. It returns null when the reply
     * fails JsonResponseChecker or any of the four fields is missing; both tasks treat that as
     * failure (arg1 1).
     */
    public static Map<String, String> fetchPreLoginInfo(Context context) {
        String serverUrl = context.getResources().getString(
                R.string.server_url);
        String url = serverUrl + "prelogin/json";
        Log.i(TAG, url);
        String result = HttpUtils.requestGet(context, url);
        if (!StringUtils.isBlank(result)) {
            Log.i(TAG, result);
        }
        if (JsonResponseChecker.isSuccess(result)) {
            try {
                JSONObject rs = (new JSONObject(result)).getJSONObject("result");
                String m = rs.getString("m");
                String p = rs.getString("p");
                String t = rs.getString("t");
                String r = rs.getString("r");
                Map<String, String> map = new HashMap<String, String>();
                map.put("m", m);
                map.put("p", p);
                map.put("t", t);
                map.put("r", r);
                return map;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Stores loginType under the account currently named by Current_Login_User, so it only lands
     * on the right user after saveLoginUser has run. logout reads it back and keeps
     * Last_Login_User only for type 1.
     */
    public static void saveLoginType(Context context, int loginType) {
        PreferenceUtil.setUserInt(context, PreferenceUtil.getString(context,
                "Current_Login_User"),
                "Login_Type", loginType);
    }

    /**
     * Checks run in order: blank, under 6 characters, over 20 characters. Only the first failure
     * is shown and lengths 6 through 20 pass; for example, 5 characters shows too-short and 21
     * shows too-long.
     */
    public static boolean validatePassword(String password, Context context) {
        if (StringUtils.isBlank(password)) {
            showErrorToast(context, R.string.login_notice_invalid_password);
        } else if (password.length() < 6) {
            showErrorToast(context, R.string.login_notice_password_too_short);
        } else if (password.length() > 20) {
            showErrorToast(context, R.string.login_notice_password_too_long);
        } else {
            return true;
        }
        return false;
    }

    /**
     * The account's blankness is checked first. The password then goes through
     * validatePasswordInput's 6-to-20 character rule.
     */
    public static boolean validateAccountAndPassword(String account,
                                                     String password, Context context) {
        if (StringUtils.isBlank(account)) {
            showErrorToast(context, R.string.login_notice_invalid_account);
        } else if (validatePasswordInput(password, context)) {
            return true;
        }
        return false;
    }

    /**
     * Stops at the first problem, in this order: account, district, password via
     * validatePasswordInput, confirmation via validatePassword, then equality. A mismatch is
     * reported only once both values pass the 6-to-20 length rule on their own.
     */
    public static boolean validateRegisterForm(String account,
                                               String districtId, String password, String confirmPassword,
                                               Context context) {
        if (StringUtils.isBlank(account)) {
            showErrorToast(context, R.string.login_notice_invalid_account);
        } else if (StringUtils.isBlank(districtId)) {
            showErrorToast(context, R.string.register_notice_invalid_district);
        } else if (validatePasswordInput(password, context)
                && validatePassword(confirmPassword, context)) {
            if (!password.equals(confirmPassword)) {
                showErrorToast(context,
                        R.string.changepassword_notice_notsame_password);
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts RegisterTask behind a loading dialog. Only password, account and districtId go to the
     * task. The callback fires with null only on success; failures only produce a toast from
     * RegisterResultHandler.
     */
    public static void registerUser(String account, String districtId,
                                    String password, String confirmPassword, ResultCallback callback,
                                    Context context) {
        if (checkNetwork(context)) {
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
                    context.getResources().getString(
                            R.string.common_msg_loading), true, false, null);
            Handler handler = new RegisterResultHandler(dialog, callback,
                    context);
            new Thread(new RegisterTask(handler, context, password, account,
                    districtId)).start();
        }
    }

    /**
     * isV1 selects the loginv1 endpoint, which also carries ch, nickName and pic. ch is passed to
     * LoginTask as topthreeName. The callback fires only on success.
     */
    public static void loginUser(String account, String password,
                                 ResultCallback callback, Context context, boolean isV1, String nickName,
                                 String pic, String ch) {
        if (checkNetwork(context)) {
            LoadingDialog dialog = LoadingDialog.createLoadingDialog(context,
                    context.getResources().getString(
                            R.string.common_msg_loading), true, false, null);
            Handler handler = new LoginResultHandler(dialog, callback, context);
            new Thread(new LoginTask(handler, context, password, isV1, account,
                    ch, nickName, pic)).start();
        }
    }

    /**
     * No loading dialog is shown here. The callback runs only when the server answers errorCode
     * 604 (see CheckUserTask).
     */
    public static void checkUserExists(String account, Context context, ResultCallback callback) {
        if (checkNetwork(context)) {
            Handler handler = new CheckUserHandler(callback);
            new Thread(new CheckUserTask(handler, context, account)).start();
        }
    }

    /**
     * Same blank, 6 and 20 character rule as validatePassword, but it shows the username message
     * strings.
     */
    public static boolean validatePasswordInput(String password, Context context) {
        if (StringUtils.isBlank(password)) {
            showErrorToast(context, R.string.login_notice_invalid_username);
        } else if (password.length() < 6) {
            showErrorToast(context, R.string.login_notice_username_too_short);
        } else if (password.length() > 20) {
            showErrorToast(context, R.string.login_notice_username_too_long);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Reads the result field as text and maps it onto LoginBean with Gson. A reply without result
     * throws JSONException, which the tasks' catch turns into arg1 1.
     */
    static LoginBean parseLoginBean(String result) throws JSONException {
        String data = (new JSONObject(result)).getString("result");
        Gson gson = new Gson();
        return gson.fromJson(data, LoginBean.class);
    }

    /**
     * Resets the selected-child data to empty or zero and clears the guide cache. For a
     * non-visitor with login type 1, the account name is kept as Last_Login_User. getLoginType
     * must run before Current_Login_User is blanked, because it looks up the type through that
     * name.
     */
    public static void logout(Context context) {
        HomePageHelper.setCurrentBaby(context, "");
        HomePageHelper.setCurrentBabyId(context, 0);
        HomePageHelper.setCurrentBabySchoolage(context, 0);
        HomePageHelper.setCurrentBabySchoolageStr(context, "");
        HomePageHelper.setCurrentBabyPicture(context, "");
        HomePageHelper.setCurrentBabyBirthday(context, 0L);
        HomePageHelper.setCurrentBabyChildType(context, 0);
        HomePageHelper.setCurrentSelectId(context, 0);
        CacheStore.clearGuideCache(context);
        String currentUser = PreferenceUtil.getString(context,
                "Current_Login_User");
        if (!PreferenceUtil.getBoolean(context,
                "Is_Visit_User")) {
            int currentLoginType = getLoginType(context);
            if (currentLoginType == 1) {
                PreferenceUtil.putString(context,
                        "Last_Login_User", currentUser);
            }
        }
        PreferenceUtil.putString(context, "Current_Login_User", "");
    }

    /**
     * The server's user name, when valid, replaces the typed account and becomes the key for every
     * per-user value below. Picture, nickname and birthday are written only when present (birthday
     * only when nonzero). Gender, token and region names are always overwritten. The token is
     * stored twice, URL-encoded under Token and raw under Token_No_Encode; a null token would
     * throw in URLEncoder.encode after the earlier writes had already happened.
     */
    static void saveLoginUser(Context context, String account,
                              String password, LoginBean bean)
            throws UnsupportedEncodingException {
        String token = bean.getToken();
        String provinceName = bean.getProvinceName();
        String cityName = bean.getCityName();
        String districtName = bean.getDistrictName();
        String realUserName = bean.getUserName();
        if (StringUtils.isValidString(realUserName)) {
            account = realUserName;
        }
        if (StringUtils.isValidString(bean.getPic())) {
            PreferenceUtil.setUserString(context, account,
                    "User_Pic", bean.getPic());
        }
        if (StringUtils.isValidString(bean.getNickName())) {
            PreferenceUtil.setUserString(context, account,
                    "User_NickName", bean.getNickName());
        }
        if (bean.getBirthDay() != 0) {
            PreferenceUtil.setUserLong(context, account,
                    "User_Birthday", bean.getBirthDay());
        }
        PreferenceUtil.setUserInt(context, account,
                "User_Gender", bean.getGender());
        PreferenceUtil.putString(context,
                "Current_Login_User", account);
        // The password is not kept: nothing reads it back, and a blank
        // overwrites the plain copy that older versions stored here
        PreferenceUtil.setUserString(context, account,
                "Password", "");
        PreferenceUtil.setUserString(context, account,
                "Token",
                URLEncoder.encode(token, "UTF-8"));
        PreferenceUtil.setUserString(context, account,
                "Token_No_Encode", token);
        PreferenceUtil.setUserString(context, account,
                "Province_Name", provinceName);
        PreferenceUtil.setUserString(context, account,
                "City_Name", cityName);
        PreferenceUtil.setUserString(context, account,
                "District_Name", districtName);
        // Clearing the visitor flag makes redirectIfVisitor pass, and lets logout record
        // Last_Login_User.
        PreferenceUtil.putBoolean(context,
                "Is_Visit_User", false);
    }

    /**
     * Same 6 to 20 character rule, with the change-password messages.
     */
    public static boolean validateNewPassword(String password, Context context) {
        if (StringUtils.isBlank(password)) {
            showErrorToast(context, R.string.changepassword_notice_invalid_newpassword);
        } else if (password.length() < 6) {
            showErrorToast(context, R.string.changepassword_notice_newpassword_too_short);
        } else if (password.length() > 20) {
            showErrorToast(context, R.string.changepassword_notice_newpassword_too_long);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Returns the current user's URL-encoded token; getTokenNoEncode returns the raw form.
     */
    public static String getToken(Context context) {
        return PreferenceUtil.getUserString(context,
                PreferenceUtil.getString(context,
                        "Current_Login_User"),
                "Token");
    }

    public static String getTokenNoEncode(Context context) {
        return PreferenceUtil.getUserString(context,
                PreferenceUtil.getString(context,
                        "Current_Login_User"),
                "Token_No_Encode");
    }

    /**
     * Opens VisitDialog for visitor sessions and returns true, so the caller can stop its own
     * action.
     */
    public static boolean redirectIfVisitor(Context context) {
        boolean redirected = false;
        if (PreferenceUtil.getBoolean(context,
                "Is_Visit_User")) {
            context.startActivity(new Intent(context, VisitDialog.class));
            redirected = true;
        }
        return redirected;
    }

    /**
     * Reads the Login_Type that saveLoginType stored for the current user.
     */
    public static int getLoginType(Context context) {
        return PreferenceUtil.getUserInt(context,
                PreferenceUtil.getString(context,
                        "Current_Login_User"),
                "Login_Type");
    }

}
