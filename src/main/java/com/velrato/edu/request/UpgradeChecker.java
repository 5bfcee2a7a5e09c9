/*
 * Asks the server on a worker thread whether a newer build exists for this package and channel.
 * The answer is stored when it differs from the package record in the local database. Storing it
 * also sets the preference that makes the common upgrade dialog pop, and an upgrade_type of 0
 * starts the APK download at once, without asking.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.bean.PackageInfo;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.PreferenceUtil;

final class UpgradeChecker implements Runnable {
	
	final Context context;
	final String packageName;
	final String channel;
	final int version;
	final TripEducationDatabaseHelper dataHelper;
	
	UpgradeChecker(Context context, String packageName, String channel,
			int version, TripEducationDatabaseHelper dataHelper) {
		this.context = context;
		this.packageName = packageName;
		this.channel = channel;
		this.version = version;
		this.dataHelper = dataHelper;
	}
	
	@Override
	public void run() {
		String urlTemplate = context.getResources().getString(R.string.server_host) +
				"upgrade/json?packageName=%s&channel=%s&version=%d&type=%d";
		// The last argument fills type=%d with 0; for example, version 12 gives
		// "...&version=12&type=0".
		String urlString = String.format(urlTemplate, packageName, channel, version, 0);
		Log.i(AppUpgradeManager.tag, urlString);
		
		String responseBody = HttpUtils.requestGet(context, urlString);
		if (JsonResponseChecker.isSuccess(responseBody)) {
			PackageInfo packageInfo = AppUpgradeManager.parseUpgradeInfo(responseBody);
			if (packageInfo != null) {
				PackageInfo localPackage = dataHelper.queryPackage(packageName);
				// Saves when no record is stored, when the stored version is lower (5 against 6),
				// or when the two records differ by PackageInfo.equals.
				if (localPackage == null || localPackage.version < packageInfo.version
						|| !localPackage.equals(packageInfo)) {
					dataHelper.savePackage(packageInfo);
					PreferenceUtil.putBoolean(context, "Is_Common_Upgrade_Dialog_Pop", true);
					if (packageInfo.upgrade_type == 0) {
						AppUpgradeManager.downloadApk(context, packageInfo);
					}
				}
			}
		}
	}
	
}
