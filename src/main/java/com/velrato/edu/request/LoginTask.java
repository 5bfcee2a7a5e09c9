/*
 * Worker-thread login. It fetches the pre-login values, RSA-encrypts the password joined with t
 * and r, hex-encodes the result and sends it as sp on a GET. A success reply is accepted only once
 * the child list can be fetched with the new token. Then the session is saved, and school ages,
 * device registration and the account report follow. The outcome reaches LoginResultHandler as
 * arg1 0 or 1, with obj holding the server's message when a failed reply has one.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import org.apache.commons.codec.binary.Hex;
import com.velrato.edu.R;
import com.velrato.edu.bean.LoginBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.RsaUtils;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.DeviceInfo;
import com.vendor.sdk.core.AccountReporter;

import java.net.URLEncoder;
import java.security.PublicKey;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

final class LoginTask implements Runnable {
	final Handler handler;
	final Context context;
	final String username;
	final boolean isV1;
	final String password;
	final String topthreeName;
	final String nickName;
	final String avatar;

	LoginTask(Handler handler, Context context, String password,
			boolean isV1, String username, String topthreeName,
			String nickName, String avatar) {
		this.handler = handler;
		this.context = context;
		this.password = password;
		this.isV1 = isV1;
		this.username = username;
		this.topthreeName = topthreeName;
		this.nickName = nickName;
		this.avatar = avatar;
	}

	@Override
	public void run() {
		android.os.Message msg;
		msg = handler.obtainMessage();
		Map<String, String> preLoginInfo = LoginManager.fetchPreLoginInfo(context);
		if (preLoginInfo != null) {
			String m = preLoginInfo.get("m");
			String p = preLoginInfo.get("p");
			String t = preLoginInfo.get("t");
			String r = preLoginInfo.get("r");
			try {
				PublicKey pn = LoginManager.createPublicKey(m,p);
				// The plaintext is password, tab, t, tab, r in UTF-8; for example, "secret1" with
				// t "A" and r "B" becomes "secret1\tA\tB".
				byte[] dataToCrypt = (password + "\t" + t + "\t" + r)
						.getBytes("UTF-8");
				byte[] result = RsaUtils.encrypt(pn, dataToCrypt);
				// Each encrypted byte becomes two hex characters, so sp fits in the query without
				// further encoding.
				String encryptedPassword = Hex.encodeHexString(result);
				String base = context.getResources().getString(
						R.string.server_url);
				String formatStr;
				String url;
				String result2;
				// user, nickName and pic are URL-encoded before insertion. A null nickName throws
				// inside URLEncoder, and the catch below reports that as a failed login.
				if (isV1) {
					formatStr = base
							+ "loginv1/json?user=%s&sp=%s&ch=%s&nickName=%s&source=%s&deviceID=%s&deviceType=%s";
					url = String
							.format(formatStr,
									URLEncoder.encode(username, "UTF-8"),
									encryptedPassword, topthreeName,
									URLEncoder.encode(nickName, "UTF-8"),
									"android",
									DeviceInfo.getDeviceId(context),
									"android");
					// pic is appended only when avatar is non-blank.
					if (!StringUtils.isBlank(avatar)) {
						url += "&pic=" + URLEncoder.encode(avatar, "UTF-8");
					}
				} else {
					formatStr = base
							+ "login/json?user=%s&sp=%s&source=%s&deviceID=%s";
					url = String.format(formatStr,
							URLEncoder.encode(username, "UTF-8"),
							encryptedPassword, "android",
							DeviceInfo.getDeviceId(context));
				}
				// Log only the endpoint; the query carries the encrypted password
				Log.i(LoginManager.TAG, url.substring(0, url.indexOf('?')));
				result2 = HttpUtils.requestGet(context, url);
				if (JsonResponseChecker.isSuccess(result2)) {
					LoginBean bean = LoginManager
							.parseLoginBean(result2);
					// A null child list counts as failure even after a successful login reply, and
					// in that case nothing is saved.
					if (HomePageHelper
							.fetchChildList(context, bean.getToken(),
									bean.getUserName(), 0) != null) {
						// Saved before arg1 0 is sent, so the session already exists when the
						// handler calls back.
						LoginManager.saveLoginUser(context, username, password, bean);
						msg.arg1 = 0;
						SchoolAgeHelper.ensureSchoolAges(context);
						DeviceRegistrar.register(context);
						List<String> activeAccounts = new ArrayList<String>();
						// The reported list holds the typed username, not the server name that
						// saveLoginUser may have used as the preference key.
						activeAccounts.add(username);
						AccountReporter.reportAccounts(context, activeAccounts);
					} else {
						msg.arg1 = 1;
					}
				} else {
					if (!StringUtils.isBlank(result2)) {
						String errorMessage = (new JSONObject(
								result2)).getString("message");
						msg.obj = errorMessage;
					}
					msg.arg1 = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				msg.arg1 = 1;
			}
		} else {
			msg.arg1 = 1;
		}
		// Sent once at the end of run, so the loading dialog is dismissed for every outcome
		// reached here.
		msg.sendToTarget();
	}

}
