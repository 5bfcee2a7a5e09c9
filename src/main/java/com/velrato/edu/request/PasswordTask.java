/*
 * Changes the password on a worker thread. It fetches pre-login data, builds an RSA public key
 * from it, encrypts the old and new passwords each joined with the server time and nonce, and
 * sends both as hex in a GET request. The result goes to the handler as arg1 0 for success, 9 for
 * the error-600 case, or 1 for failure, with the server's message in obj when one could be read.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import org.apache.commons.codec.binary.Hex;
import com.velrato.edu.R;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.RsaUtils;
import com.velrato.edu.util.StringUtils;

import java.security.PublicKey;
import java.util.Map;

import org.json.JSONObject;

final class PasswordTask implements Runnable {
	
	final Handler handler;
	final Context context;
	final String oldPassword;
	final String newPassword;
	
	PasswordTask(Handler handler, Context context, String oldPassword, String newPassword) {
		this.handler = handler;
		this.context = context;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	@Override
	public void run() {
		Message msg = handler.obtainMessage();
		Map<String, String> respMap = LoginManager.fetchPreLoginInfo(this.context);
		// Without pre-login data no key can be built, so the task reports plain failure with obj
		// null.
		if (respMap != null) {
			final String modulus = respMap.get("m");
			final String exponent = respMap.get("p");
			final String serverTime = respMap.get("t");
			final String nonce = respMap.get("r");
			try {
				PublicKey pubKey = LoginManager.createPublicKey(modulus, exponent);
				// Fields are joined with tabs; a password "abc" with time "123" and nonce "x9"
				// becomes "abc\t123\tx9" before UTF-8 encoding and encryption.
				String cryptOldPwd = oldPassword+"\t"+serverTime+"\t"+nonce;
				// Hex encoding writes each encrypted byte as two characters from 0-9 and a-f, so
				// the result can go into the query string without further encoding.
				String encodeOldPwd = Hex.encodeHexString(RsaUtils.encrypt(pubKey, cryptOldPwd.getBytes("utf-8")));
				String cryptNewPwd = newPassword+"\t"+serverTime+"\t"+nonce;
				String encodeNewPwd = Hex.encodeHexString(RsaUtils.encrypt(pubKey, cryptNewPwd.getBytes("utf-8")));
				String token = LoginManager.getToken(this.context);
				final String url = String.format(
						this.context.getResources().getString(R.string.server_address)
						+ "passwd/json?token=%s&sp=%s&nsp=%s&source=%s", 
						token, encodeOldPwd, encodeNewPwd, "android");
				String result = HttpUtils.requestGet(this.context, url);

				if(JsonResponseChecker.isSuccess(result)){
					// On success the "Password" entry for the user named by "Current_Login_User"
					// is overwritten with an empty string.
					String username = PreferenceUtil.getString(context, "Current_Login_User");
					// 不保存密码，只清掉旧版本存下的明文
					PreferenceUtil.setUserString(context, username, "Password", "");
					msg.arg1 = 0;
				}else if(JsonResponseChecker.isError600(result)){
					msg.arg1 = 9; //在其他地方登陆
				}else {
					// A reply that is not JSON or lacks "message" throws here; the catch below
					// then sets 1 and obj stays null.
					if (!StringUtils.isBlank(result)) { //返回错误信息
						JSONObject object = new JSONObject(result);
						msg.obj = object.getString("message");
					}
					msg.arg1 = 1;
				}
			} catch (Exception e) {
				e.printStackTrace();
				msg.arg1 = 1;
			}
		}else {
			msg.arg1 = 1;
		}
		msg.sendToTarget();
	}

}
