package com.velrato.edu.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.customview.ActivityDialog;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.util.AppInfo;

import java.util.List;

/**
 * Runs on the main thread and turns a forced-logout message into either a dialog or a silent
 * logout.
 */
class NotificationHandler extends Handler {

	final NotificationService service;
	
	NotificationHandler(NotificationService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		if (msg.what == service.notifyWhat) {
			ActivityManager activityManager = (ActivityManager)
					service.getApplicationContext().getSystemService(
					Context.ACTIVITY_SERVICE);
			// Only the front task is needed, to tell whether this app is in the foreground.
			List<RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
			if (runningTasks != null) {
				ComponentName top = runningTasks.get(0).topActivity;
				String topName = top.toString();
				// 应用进程是否在顶层
				PackageInfo package$ = AppInfo.getPackageInfo2(service.getApplicationContext());
				
				// ComponentName.toString() has the form "ComponentInfo{pkg/class}", so this keeps
				// "pkg/class".
				topName = topName.substring(topName.indexOf("{") + 1, topName.indexOf("}"));
				// A prefix match on the package name treats any activity of this app as
				// foreground.
				if (topName.startsWith(package$.packageName)) {
					// 打开强制下线对话框，提示用户重新登录
					Intent dialog = new Intent(service.getApplicationContext(), ActivityDialog.class);
					dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					dialog.putExtra("Dialog_Title", "下线通知");
					// msg.obj carries the server's logout message string set by
					// NotificationFetchTask.
					dialog.putExtra("Dialog_Content", msg.obj.toString());
					dialog.putExtra("Left_Button_Txt", "退出");
					dialog.putExtra("Right_Button_Txt", "重新登录");
					// 打开对话框
					service.getApplication().startActivity(dialog);
				} else {
					// With the app in the background no dialog can be shown, so the user is logged
					// out directly.
					LoginManager.logout(service.getApplicationContext());
				}
			}
		}
	}
	
}
