/*
 * Applies a download thread's updates to the upgrade notification, keyed by arg1. 0 sets the
 * progress bar to arg2 out of 100 and reposts notification id 0; 1 cancels it and shows a failure
 * toast; 2 cancels it, posts an install notification and starts the installer. Other codes are
 * ignored.
 */
package com.velrato.edu.request;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import com.velrato.edu.R;
import com.velrato.edu.util.ToastUtils;

final class DownloadProgressHandler extends Handler
{
	final RemoteViews views; 
	final NotificationManager notificationManager; 
	final Notification notification;
	final Context context;

	DownloadProgressHandler(RemoteViews rv, NotificationManager nm, Notification n, Context ctx) {
		this.views = rv;
		this.notificationManager = nm;
		this.notification = n;
		this.context = ctx;
	}
	
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if(msg.arg1 == 0)
		{
			// arg2 is a percentage, so 40 fills 40 of the bar's 100 units. Reposting the same
			// Notification object is what pushes the changed RemoteViews to the shade.
			views.setProgressBar(R.id.notification_progress, 100, msg.arg2, false); 
		    notificationManager.notify(0, notification); 
		}
		else if(msg.arg1 == 1)
		{
			notificationManager.cancel(0);
    		ToastUtils.showToast(context, R.string.upgrade_download_fail);
		}
		else if(msg.arg1 == 2)
		{
        	notificationManager.cancel(0);
        	AppUpgradeManager.showInstallNotification(context, AppUpgradeManager.buildInstallIntent(context), context.getResources().getString(R.string.upgrade_download_success));
       	    AppUpgradeManager.installApk(context);
		}
	}

}
