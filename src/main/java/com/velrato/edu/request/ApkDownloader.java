/*
 * Downloads an update package on a worker thread into app-private storage and reports to the
 * handler through arg1: 0 with arg2 as a percentage for progress, 1 for failure and 2 for success.
 * The local file name is the package name plus the remote file's extension. Only when the
 * downloaded file's MD5 equals packageInfo.md5 are local_file and download_time filled in and the
 * record saved, and those two fields are what ApkLaunchCallback checks before installing.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.TripEducationApplication;
import com.velrato.edu.bean.PackageInfo;
import com.velrato.edu.util.FileMd5Utils;
import com.velrato.edu.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

/**
 * 下载APK的任务
 */
final class ApkDownloader implements Runnable {

	final PackageInfo packageInfo;
	final Context context;
	final Handler handler;

	ApkDownloader(PackageInfo packageInfo, Context context, Handler handler) {
		this.packageInfo = packageInfo;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		String apkUrl = this.packageInfo.remote_file;
		if (StringUtils.isBlank(apkUrl))
			return;
		String fileEx = apkUrl.substring(apkUrl.lastIndexOf("/") + 1,
				apkUrl.length());
		// 文件名没有扩展名时，本地文件只用包名
		String fileNa = fileEx.lastIndexOf(".") < 0 ? "" : fileEx.substring(fileEx.lastIndexOf("."),
				fileEx.length());
		String localFileName = this.packageInfo.package_name + fileNa;
		FileOutputStream fos = null;
		InputStream is = null;
		File file = this.context.getFileStreamPath(localFileName);
		if (file != null && file.exists()) {
			file.delete();
		}
		try {
			Message message = handler.obtainMessage();
			message.arg1 = 0;
			message.arg2 = 0;
			message.sendToTarget();
			fos = context
					.openFileOutput(localFileName, Context.MODE_PRIVATE);
			URL url = new URL(this.packageInfo.remote_file);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(6000);
			conn.setReadTimeout(10000);
			conn.connect();
			is = conn.getInputStream();
			byte data[] = new byte[1024];
			int len = 0;
			int fileSize = conn.getContentLength();
			int fileLen = 0;
			long startTime = System.currentTimeMillis();
			int timePeriod = 0;
			while ((len = is.read(data)) > 0) {
				// 发送同步进度，线程休眠
				long nowTime = System.currentTimeMillis();
				// Elapsed time counted in 500 ms slots. After 1250 ms this is 2, so at most one
				// progress message goes out per slot, however many 1024-byte chunks arrive.
				int nowTimePeriod = (int) ((nowTime - startTime) / 500);
				if (nowTimePeriod > timePeriod) {
					timePeriod = nowTimePeriod;
					message = handler.obtainMessage();
					message.arg1 = 0;
					// Bytes written before this chunk, as a percentage: 512000 of 1024000 gives
					// 50.
					message.arg2 = (int) ((double) fileLen / fileSize * 100);
					message.sendToTarget();
					// Pauses the worker 100 ms after each progress update. An InterruptedException
					// here lands in the catch and is reported as failure.
					Thread.sleep(100);
				}
				fos.write(data, 0, len);
				fileLen += len;
			}

			message = handler.obtainMessage();
			message.arg1 = 0;
			message.arg2 = 100;
			message.sendToTarget();

			// 判断MD5
			String localMd5 = FileMd5Utils.fileMd5(context.getFileStreamPath(localFileName));
			// A blank checksum counts as a mismatch, so the else branch reports failure with arg1
			// 1.
			if (!StringUtils.isBlank(localMd5)
					&& localMd5.equals(packageInfo.md5)) {
				Log.i(AppUpgradeManager.tag, "Down-Apk-Success");
				// MD5匹配再记录下载文件到数据库
				this.packageInfo.local_file = localFileName;
				this.packageInfo.download_time = new Date();
				TripEducationApplication.getInstance().getDataHelper()
						.savePackage(this.packageInfo);
				message = handler.obtainMessage();
				message.arg1 = 2;
				message.sendToTarget();
			} else {
				Log.i(AppUpgradeManager.tag, "Local_Md5:" + localMd5);
				Log.i(AppUpgradeManager.tag, "Server-Md5:" + packageInfo.md5);
				Log.i(AppUpgradeManager.tag, "Down-Apk-Fail");
				message = handler.obtainMessage();
				message.arg1 = 1;
				message.sendToTarget();
			}

		} catch (Exception e) {
			// Any exception from connecting, reading, writing or saving ends in one failure
			// message, and the record is not saved.
			e.printStackTrace();
			Message message = handler.obtainMessage();
			message.arg1 = 1;
			message.sendToTarget();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

}
