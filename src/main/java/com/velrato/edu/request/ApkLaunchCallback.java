/*
 * Runs when the user confirms the upgrade prompt. A package that already has a local file and a
 * download time is installed; any other package is downloaded with a notification.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.bean.PackageInfo;
import com.velrato.edu.customview.ConfirmCallback;
import com.velrato.edu.util.StringUtils;

final class ApkLaunchCallback implements ConfirmCallback {

	final PackageInfo packageInfo;
	final Context context;

	ApkLaunchCallback(PackageInfo packageInfo, Context context) {
		this.packageInfo = packageInfo;
		this.context = context;
	}

	@Override
	public void onConfirm() {
		// ApkDownloader sets both fields only after the MD5 check passes.
		if (!StringUtils.isBlank(this.packageInfo.local_file)
				&& this.packageInfo.download_time != null) {
			AppUpgradeManager.installApk(this.context);
		} else {
			AppUpgradeManager.downloadWithNotification(this.context,
					this.packageInfo);
		}
	}
	
}
