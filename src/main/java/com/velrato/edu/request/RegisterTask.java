/*
 * Worker-thread registration. It uses the same pre-login and RSA steps as LoginTask, then sends a
 * GET to register/json with the district id. On success the reply is saved as the logged-in
 * session straight away, with no child-list check, and the same school-age, device and
 * account-report steps run. arg1 0 or 1 goes to RegisterResultHandler.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;

import org.apache.commons.codec.binary.Hex;
import com.velrato.edu.R;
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

final class RegisterTask implements Runnable {
	final Handler handler;
	final Context context;
	final String username;
	final String password;
	final String districtId;

	RegisterTask(Handler handler, Context context, String password,
			String username, String districtId) {
		this.handler = handler;
		this.context = context;
		this.password = password;
		this.username = username;
		this.districtId = districtId;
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
				// Same plaintext layout as LoginTask: password, t and r joined by tabs.
				byte[] dataToCrypt = (password + "\t" + t + "\t" + r)
						.getBytes("UTF-8");
				byte[] result = RsaUtils.encrypt(pn, dataToCrypt);
				String encryptedPassword = Hex.encodeHexString(result);
				String base = context.getResources().getString(
						R.string.server_url);
				String formatStr = base
						+ "register/json?user=%s&sp=%s&districtID=%s&source=%s&deviceID=%s";
				// Only the user name is URL-encoded; districtId and the device id are inserted as
				// given.
				String url = String.format(formatStr,
						URLEncoder.encode(username, "UTF-8"),
						encryptedPassword, districtId,
						"android", DeviceInfo.getDeviceId(context));
				String result2 = HttpUtils.requestGet(context, url);
				// saveLoginUser runs before arg1 0 is set. If parsing or saving throws, the catch
				// below reports failure, but any preferences already written stay in place.
				if (JsonResponseChecker.isSuccess(result2)) {
					LoginManager.saveLoginUser(context, username, password,
							LoginManager.parseLoginBean(result2));
					msg.arg1 = 0;
					SchoolAgeHelper.ensureSchoolAges(context);
					DeviceRegistrar.register(context);
					List<String> activeAccounts = new ArrayList<String>();
					activeAccounts.add(username);
					AccountReporter.reportAccounts(context, activeAccounts);
				} else {
					// The server message is forwarded only when a failed reply is non-blank. A
					// blank reply leaves obj null, and the handler shows its generic text.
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
		msg.sendToTarget();
	}

}
