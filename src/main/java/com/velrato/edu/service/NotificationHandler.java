/*
 * Reacts to forced-logout messages on the thread that owns the service's handler. When the app's
 * process is in the foreground, it opens ActivityDialog with the server's text and two buttons.
 * Otherwise it logs the user out at once through LoginManager.
 */
package com.velrato.edu.service;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.velrato.edu.customview.ActivityDialog;
import com.velrato.edu.request.LoginManager;

class NotificationHandler extends Handler {

	final NotificationService service;
	
	NotificationHandler(NotificationService service) {
		this.service = service;
	}

	public void handleMessage(Message msg) {
		// Messages with any other what value are ignored.
		if (msg.what == service.notifyWhat) {
			// Only this app's own process is asked: it is foreground while one of its screens is in front.
			RunningAppProcessInfo process = new RunningAppProcessInfo();
			ActivityManager.getMyMemoryState(process);
			// 应用进程是否在顶层
			if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				// 打开强制下线对话框，提示用户重新登录
				Intent dialog = new Intent(service.getApplicationContext(), ActivityDialog.class);
				// NEW_TASK is required because the activity is started from a service context
				// rather than an activity.
				dialog.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				dialog.putExtra("Dialog_Title", "下线通知");
				// obj is never null here, because NotificationFetchTask always sets it to the
				// entry's message string.
				dialog.putExtra("Dialog_Content", msg.obj.toString());
				dialog.putExtra("Left_Button_Txt", "退出");
				dialog.putExtra("Right_Button_Txt", "重新登录");
				// 打开对话框
				service.getApplication().startActivity(dialog);
			} else {
				LoginManager.logout(service.getApplicationContext());
			}
		}
	}
	
}
