/*
 * Drives self-upgrade of the app around one stored upgrade record per package name, read and
 * written through the application's TripEducationDatabaseHelper. startBackgroundUpdate drops a
 * stored record that the installed build already matches or exceeds, then starts an UpgradeChecker
 * thread. downloadWithNotification runs a downloader thread that reports to a
 * DownloadProgressHandler, and downloadApk writes the file and saves the record only after an MD5
 * match. startUpgradeCheck and promptUpgrade later read that record and either launch the
 * installer or show a confirm dialog, depending on upgrade_type.
 */
package com.velrato.edu.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.velrato.edu.MainTabActivity;
import com.velrato.edu.R;
import com.velrato.edu.TripEducationApplication;
import com.velrato.edu.bean.PackageInfo;
import com.velrato.edu.customview.ConfirmDialog;
import com.velrato.edu.util.AppInfo;
import com.velrato.edu.util.ChannelUtils;
import com.velrato.edu.util.FileMd5Utils;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpgradeManager extends AccountBase {

	static final String tag = AppUpgradeManager.class.getName();
	
	/**
	 * Chooses the action from upgrade_type: 0 launches the installer only if a file is already
	 * downloaded, 1 shows the dialog only while the one-shot preference flag is set, and 2 shows
	 * it on every call. Any other value, or no stored record, does nothing.
	 */
	public static void startUpgradeCheck(Context ctx) {
		Log.i(tag, "Start-Upgrade");
		PackageInfo info = loadLocalUpgradeInfo(ctx);
        if (info != null) {
        	if (info.upgrade_type == 0) {
        		installIfDownloaded(ctx, info);
        	} else if (info.upgrade_type == 1) {
        		showUpgradeDialogOnce(ctx, info);
        	} else if (info.upgrade_type == 2) {
        		showUpgradeDialog(ctx, info);
        	}
        }
	}
	
	/**
	 * Deletes the stored record when its version is not newer than the installed versionCode. For
	 * example, stored 12 with installed 12 is deleted while stored 13 is kept, so a finished
	 * upgrade is not offered again.
	 */
	private static void removeOutdatedRecord(Context ctx, android.content.pm.PackageInfo pi, TripEducationDatabaseHelper helper) {
		String pname = pi.packageName;
		int vcode = pi.versionCode;
		PackageInfo local = helper.queryPackage(pname);
        if (local != null) {
        	if (local.version <= vcode)
        		helper.deletePackage(pname);
        }
	}

	/**
	 * Fields are read from the object under "result". Any missing key, or a non-integer
	 * packageVersion or upgradeType, throws JSONException and yields null rather than a partly
	 * filled record. local_file and download_time stay unset.
	 */
	static PackageInfo parseUpgradeInfo(String content) {
		PackageInfo info = null;
		try		
		{
			JSONObject json = new JSONObject(content);
			JSONObject result = json.getJSONObject("result");
			info = new PackageInfo();
			info.package_name = result.getString("packageName");
			info.version = result.getInt("packageVersion");
			info.channel = result.getString("channel");
			info.remote_file = result.getString("downloadUrl");
			info.release_tag = result.getString("releaseTag");
			info.upgrade_type = result.getInt("upgradeType");
			info.md5 = result.getString("md5");
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
			info = null;
		}
		return info;
	}

	/**
	 * Unlike startUpgradeCheck, any non-zero upgrade_type shows the dialog without consulting the
	 * preference flag, and a missing record shows the already-latest toast.
	 */
	public static void promptUpgrade(Context ctx) {
		PackageInfo info = loadLocalUpgradeInfo(ctx);
        if (info != null) {
        	if (info.upgrade_type == 0) {
        		installIfDownloaded(ctx, info);
        	} else {
        		showUpgradeDialog(ctx, info);
        	}
        } else {
    		ToastUtils.showToast(ctx, R.string.being_the_latest_edition);
        }
	}
	
    /**
     * Uses notification id 0, the same id the download progress notification uses, so posting
     * either one replaces the other.
     */
    static void showInstallNotification(Context ctx, Intent intent, String info)
    {
    	Bitmap btmIcon = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.download_icon);
    	
    	NotificationCompat.Builder Builder = new NotificationCompat.Builder(ctx)  
    	.setSmallIcon(R.drawable.download_icon)  
    	.setContentTitle(ctx.getString(R.string.app_name))  
    	.setContentText(info); 
    	
    	Builder.setTicker(ctx.getString(R.string.app_name));
    	Builder.setLargeIcon(btmIcon);
    	Builder.setAutoCancel(true);
    	Builder.setContentIntent(PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)); 
    	
    	NotificationManager notificationManager = (NotificationManager)ctx.getSystemService(Context.NOTIFICATION_SERVICE); 
    	notificationManager.notify(0, Builder.getNotification()); 
    }

    public static void startBackgroundUpdate(Context ctx)
    {
        android.content.pm.PackageInfo pi = AppInfo.getPackageInfo(ctx);
        String pname = pi.packageName;
        int vcode = pi.versionCode;
        String channel = ChannelUtils.getChannel(ctx);
        TripEducationDatabaseHelper helper = TripEducationApplication.getInstance().getDataHelper();
        removeOutdatedRecord(ctx, pi, helper);
        Runnable checker = new UpgradeChecker(ctx, pname, channel, vcode, helper);
        new Thread(checker).start();
    }

	static void downloadWithNotification(Context ctx, PackageInfo info)
	{
		NotificationManager mn = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
		RemoteViews rv = new RemoteViews(ctx.getPackageName(),R.layout.notification_update);
		PendingIntent contentIntent =  PendingIntent.getActivity(ctx, 0, new Intent(ctx, MainTabActivity.class), 0);
		Notification notification = new Notification();
		notification.contentView = rv;
		notification.contentIntent = contentIntent;
		notification.icon = R.drawable.download_icon_small;
		rv.setImageViewResource(R.id.notification_icon, R.drawable.download_icon_small);
		// The handler is created here, so it binds to the calling thread's Looper, which that
		// thread must have; the downloader thread then updates the RemoteViews through it.
		DownloadProgressHandler handler = new DownloadProgressHandler(rv, mn, notification, ctx);
		Runnable downloader = new ApkDownloader(info, ctx, handler);
		new Thread(downloader).start();
	}
	
	static boolean downloadApk(Context ctx, PackageInfo info)
	{
		String surl = info.remote_file;
		boolean result = false;
		if (!StringUtils.isBlank(surl))
		{ 
			// The saved name keeps only the URL's extension: for example, ".../app-2.apk" with
			// package_name "p" becomes "p.apk", and a last segment without a dot gives no
			// extension.
			String fileName = surl.substring(surl.lastIndexOf("/")+1, surl.length()); 
			String extension = fileName.lastIndexOf(".") < 0 ? "" : fileName.substring(fileName.lastIndexOf("."), fileName.length()); 
			fileName = info.package_name + extension; 
			File file = ctx.getFileStreamPath(fileName); 
			if (file != null && file.exists())
				file.delete(); 
			
			FileOutputStream fos;
			try 
			{
				fos = ctx.openFileOutput(fileName, Context.MODE_PRIVATE); 
				Log.i(tag, "Down-Apk-Begin");
				boolean down_result = HttpUtils.downloadToStream(surl, fos);
				if (down_result)
				{
					file = ctx.getFileStreamPath(fileName);
					String filemd5 = FileMd5Utils.fileMd5(file); 
					// The record, with local_file and download_time filled in, is saved only when
					// the computed MD5 equals the server value exactly under case-sensitive
					// String.equals. On a mismatch nothing is saved and false is returned.
					if (!StringUtils.isBlank(filemd5) && filemd5.equals(info.md5))
					{
						Log.i(tag, "Down-Apk-Success");
						info.local_file = fileName;
						info.download_time = new Date();
				        TripEducationDatabaseHelper helper = TripEducationApplication.getInstance().getDataHelper();
				        helper.savePackage(info);
						result = true;
					}
					else
					{
						Log.i(tag, "Local_Md5:" + filemd5);
						Log.i(tag, "Server-Md5:" + info.md5);
						Log.i(tag, "Down-Apk-Fail");
					}
				}
			} 
			catch (FileNotFoundException e) 
			{
				e.printStackTrace();
			} 
		}
		return result;
	}

	/**
	 * Both a non-blank local_file and a download_time are required. queryPackage leaves
	 * download_time null when 0 was stored, so a record saved before any download never triggers
	 * an install.
	 */
	private static void installIfDownloaded(Context ctx, PackageInfo info) {
		if (!StringUtils.isBlank(info.local_file))
			if (info.download_time != null)
				installApk(ctx);
	}

	/**
	 * Because pruning runs before the query, the result is either null or a record newer than the
	 * installed build.
	 */
	private static PackageInfo loadLocalUpgradeInfo(Context ctx) {
		android.content.pm.PackageInfo pi = AppInfo.getPackageInfo(ctx);
        TripEducationDatabaseHelper helper = TripEducationApplication.getInstance().getDataHelper();
        removeOutdatedRecord(ctx, pi, helper);
        return helper.queryPackage(pi.packageName);
	}

	private static void showUpgradeDialog(Context ctx, PackageInfo up_info) {
		ConfirmDialog installDialog = new ConfirmDialog(ctx, R.style.SimpleDialog, new ApkLaunchCallback(up_info, ctx));
		installDialog.setMessage(up_info.release_tag);
		installDialog.setButtonTextRes(R.string.upgrade_cancel, R.string.upgrade_ok);
		installDialog.show();
	}

	static void installApk(Context ctx)
	{
		Intent it = buildInstallIntent(ctx);
		ctx.startActivity(it); 
	}

	/**
	 * Shows the dialog only while the preference flag is true and then clears it, so later calls
	 * stay silent until something sets it back to true.
	 */
	private static void showUpgradeDialogOnce(Context ctx, PackageInfo up_info) {
		boolean isPopup = PreferenceUtil.getBoolean(ctx, "Is_Common_Upgrade_Dialog_Pop");
		if (isPopup) {
			showUpgradeDialog(ctx, up_info);
			PreferenceUtil.putBoolean(ctx, "Is_Common_Upgrade_Dialog_Pop", false);
		}
	}

	/**
	 * Reads local_file from the stored record rather than from a passed-in PackageInfo, so a
	 * record must exist for the installed package name. FLAG_ACTIVITY_NEW_TASK lets the intent
	 * start from a non-Activity context.
	 */
	static Intent buildInstallIntent(Context ctx) {
		android.content.pm.PackageInfo pi = AppInfo.getPackageInfo(ctx);
        TripEducationDatabaseHelper helper = TripEducationApplication.getInstance().getDataHelper();
        PackageInfo info = helper.queryPackage(pi.packageName);
		File app = ctx.getFileStreamPath(info.local_file);
	    Intent apkIntent = new Intent();   
	    apkIntent.setAction(Intent.ACTION_VIEW);   
	    apkIntent.setDataAndType(Uri.fromFile(app), "application/vnd.android.package-archive");
	    apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
	    return apkIntent;
	}
}
