/*
 * Tests the work the app does in the background: the periodic release check with its APK download
 * and upgrade dialog, forced logout when the account signs in on another device, the 600 answer,
 * offline login, and push registration. setUp starts each service the app requested through
 * Services.startRequested, and tearDown destroys each of them. Time moves only when pass() idles
 * Robolectric's main looper, and that is what fires the services' timers. Release state is read
 * back from the app's package table with stored(), and many checks poll with waitUntil because
 * checks and downloads complete asynchronously.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.start;
import static com.velrato.edu.AppTest.type;
import static com.velrato.edu.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.velrato.edu.bean.PackageInfo;
import com.velrato.edu.customview.ActivityDialog;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.login.LoginActivity;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.host.Services;
import com.velrato.stubserver.Backend;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** O1–O6: upgrades, the forced-logout notice, the 600 answer, no network, push registration. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private static final String ME = "13800000001";
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;
	/**
	 * Controllers for the started services, kept so that tearDown can destroy each one.
	 */
	private List<ServiceController<? extends Service>> services;

	@Before
	public void setUp() throws Exception {
		backend = AppTest.server();
		services = Services.startRequested(app);
	}

	@After
	public void tearDown() {
		for (ServiceController<? extends Service> service : services) {
			service.destroy();
		}
	}

	/** Time passes (Robolectric's clock, which the services' timers follow). */
	private static void pass(Duration time) {
		// idleFor advances the looper clock by the duration and runs every task that falls due,
		// including timer callbacks.
		shadowOf(Looper.getMainLooper()).idleFor(time);
	}

	/** The release the app has stored in its package table, or null. */
	private PackageInfo stored() {
		// The package row is looked up under the app's own package name.
		return TripEducationApplication.getInstance().getDataHelper().queryPackage(app.getPackageName());
	}

	private void waitForStoredVersion(final int version) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The null check comes first because nothing is stored until the first check has
				// run.
				return stored() != null && stored().version == version;
			}
		});
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void newVersionsAreFoundInTheBackgroundEveryFifteenMinutes() throws Exception {
		// Arguments are version, upgrade type and release text; this publishes version 2 as a
		// type-1 release.
		backend.publish(2, 1, "新版本1.1");
		// One minute is enough for the first background check to run.
		pass(Duration.ofMinutes(1));
		waitForStoredVersion(2);
		assertEquals("新版本1.1", stored().release_tag);
		assertEquals(backend.release.md5, stored().md5);
		// A type-1 release sets the flag that makes the common upgrade dialog pop.
		assertTrue(PreferenceUtil.getBoolean(app, "Is_Common_Upgrade_Dialog_Pop"));

		// a type-0 release is downloaded in the background and installed at the next start
		backend.publish(3, 0, "新版本1.2");
		// After 14 more minutes the next check has not run yet, so version 2 is still stored; the
		// 15th minute brings the check that finds version 3.
		pass(Duration.ofMinutes(14));
		assertEquals(2, stored().version);
		pass(Duration.ofMinutes(1));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// download_time is set only once the background download has completed.
				return stored().version == 3 && stored().download_time != null;
			}
		});
		start(new Intent(app, MainTabActivity.class));
		// At the next start the installer is opened directly and no dialog is shown.
		Intent install = nextStarted();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		// The installer's URI ends with the file name recorded in local_file.
		assertEquals(stored().local_file, install.getData().getLastPathSegment());
		assertNull(ShadowDialog.getLatestDialog());
	}

	/** Finds the release in the background, then opens the main tabs; returns the upgrade dialog. */
	private Dialog upgradeDialog(int upgradeType) throws Exception {
		// Publishes version 2 with the given upgrade type, lets the first check store it, then
		// opens the main tabs and returns the dialog they show.
		backend.publish(2, upgradeType, "发现新版本1.1：亲子任务推荐");
		pass(Duration.ofMinutes(1));
		waitForStoredVersion(2);
		start(new Intent(app, MainTabActivity.class));
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void offeredANewVersionAndInstallIt() throws Exception {
		// version 2's APK has a digest byte below 0x10 (md5 1998e90a...), which the app's md5 must zero-pad to match
		Dialog dialog = upgradeDialog(1);
		assertEquals("发现新版本1.1：亲子任务推荐", text(dialog, R.id.confirm_message));
		// The ok-id button carries the cancel label and the cancel-id button carries the OK label,
		// so confirming means tapping confirm_cancel_btn.
		assertEquals(app.getString(R.string.upgrade_cancel), text(dialog, R.id.confirm_ok_btn));
		assertEquals(app.getString(R.string.upgrade_ok), text(dialog, R.id.confirm_cancel_btn));
		dialog.findViewById(R.id.confirm_cancel_btn).performClick();
		assertFalse(dialog.isShowing());
		final NotificationManager notifications = (NotificationManager) app.getSystemService(NotificationManager.class);
		final Intent[] install = new Intent[1];
		// A one-element array holds the intent because the anonymous Callable can only capture
		// final locals; polling continues until the downloaded APK's installer is started.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				install[0] = shadowOf(app).getNextStartedActivity();
				return install[0] != null;
			}
		});
		assertEquals(Intent.ACTION_VIEW, install[0].getAction());
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		File apk = new File(install[0].getData().getPath());
		// The downloaded file's size matches the APK the backend serves.
		assertEquals(backend.release.apk.length, apk.length());
		assertEquals(app.getString(R.string.upgrade_download_success),
				shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentText());
		assertEquals(apk.getName(), stored().local_file);

		// a type-1 release is offered once only
		start(new Intent(app, MainTabActivity.class));
		// The latest dialog is still the earlier one, so opening the tabs again showed nothing
		// new.
		assertEquals(dialog, ShadowDialog.getLatestDialog());
	}

	@Test
	public void anUpToDateAppGetsNoDialog() throws Exception {
		Dialog offered = upgradeDialog(2);
		// the user installs version 2
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
		start(new Intent(app, MainTabActivity.class));
		// With the installed version equal to the release, the next start shows no dialog and the
		// stored release row is removed.
		assertEquals(offered, ShadowDialog.getLatestDialog());
		assertNull(stored());
	}

	@Test
	public void laterOnlyDismissesAndAnApkWhoseMd5DoesNotMatchIsRefused() throws Exception {
		Dialog later = upgradeDialog(2);
		later.findViewById(R.id.confirm_ok_btn).performClick();
		assertFalse(later.isShowing());
		// a type-2 release is offered at every start
		start(new Intent(app, MainTabActivity.class));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog != later);
		// Replacing the served bytes means the downloaded file no longer matches the md5 that was
		// published.
		backend.release.apk = "PK broken download".getBytes("UTF-8");
		dialog.findViewById(R.id.confirm_cancel_btn).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.upgrade_download_fail).equals(AppTest.lastToast());
			}
		});
		assertNull(shadowOf(app).getNextStartedActivity());
		// After the refused download no installer is started and local_file is cleared.
		assertEquals("", stored().local_file);
	}

	/** A download address whose file name has no extension: the APK is kept under the package name alone. */
	@Test
	public void aReleaseAtAnAddressWithoutExtensionIsDownloadedToo() throws Exception {
		// publish returns the release, so its download path can be set to one without a file
		// extension.
		backend.publish(2, 0, "新版本1.1").path = "/download/latest";
		pass(Duration.ofMinutes(1));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return stored() != null && stored().download_time != null;
			}
		});
		// The downloaded file is named after the package alone.
		assertEquals(app.getPackageName(), stored().local_file);

		backend.publish(3, 2, "新版本1.2").path = "/download/latest";
		// Fifteen minutes is one full check interval, so version 3 is found.
		pass(Duration.ofMinutes(15));
		waitForStoredVersion(3);
		start(new Intent(app, MainTabActivity.class));
		// A type-2 release is offered in a dialog; confirming starts the download.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_cancel_btn).performClick();
		final Intent[] install = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				install[0] = shadowOf(app).getNextStartedActivity();
				return install[0] != null;
			}
		});
		// The same package-name file is used again for the second download.
		assertEquals(app.getPackageName(), install[0].getData().getLastPathSegment());
		assertEquals(backend.release.apk.length, new File(install[0].getData().getPath()).length());
	}

	/** Logs in, opens the main tabs in front, then the account logs in on another device. */
	private ActivityController<MainTabActivity> loggedInElsewhere() throws Exception {
		Intent mainTab = AppTest.login(backend, ME);
		// setup() drives the tabs through create, start and resume, so they stay alive to receive
		// later intents.
		ActivityController<MainTabActivity> tabs = Robolectric.buildActivity(MainTabActivity.class, mainTab).setup();
		// Marking the tabs as the front component makes the services treat the app as being in the
		// foreground.
		Services.inFront(app, new ComponentName(app, MainTabActivity.class));
		// The backend signs the account in elsewhere, which invalidates this device's session.
		backend.loginFromAnotherDevice(ME);
		return tabs;
	}

	@Test
	public void toldWhenMyAccountWasLoggedInElsewhere() throws Exception {
		ActivityController<MainTabActivity> tabs = loggedInElsewhere();
		// Thirty seconds is enough for the services to notice the lost session.
		pass(Duration.ofSeconds(30));
		Intent notice = nextStarted();
		assertEquals(ActivityDialog.class.getName(), notice.getComponent().getClassName());
		ActivityDialog dialog = start(notice);
		assertEquals("下线通知", text(dialog, R.id.dialog_title));
		assertTrue(text(dialog, R.id.dialog_content).contains("在另一台设备登录"));
		assertEquals("退出", text(dialog, R.id.left_btn));
		// Back is ignored, so the notice can only be left through one of its buttons.
		dialog.onBackPressed();
		assertFalse(dialog.isFinishing());

		click(dialog, R.id.right_btn);
		assertTrue(dialog.isFinishing());
		// The intent the dialog started is delivered to the running tabs with newIntent, since
		// Robolectric does not route it there by itself.
		tabs.newIntent(nextStarted());
		assertTrue(tabs.get().isFinishing());
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));
		assertEquals(AllLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void aLoginElsewhereWhileTheAppIsInTheBackgroundLogsOutSilently() throws Exception {
		loggedInElsewhere();
		// With the launcher in front, the app counts as being in the background.
		Services.inFront(app, new ComponentName("com.android.launcher", "com.android.launcher.Launcher"));
		pass(Duration.ofSeconds(30));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return PreferenceUtil.getString(app, "Current_Login_User").isEmpty();
			}
		});
		// In the background the logout shows nothing: no activity is started.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void exitingTheNoticeOnlyLogsOut() throws Exception {
		ActivityController<MainTabActivity> tabs = loggedInElsewhere();
		pass(Duration.ofSeconds(30));
		ActivityDialog dialog = start(nextStarted());
		click(dialog, R.id.left_btn);
		Intent exit = nextStarted();
		// Exit_Type 2 marks the exit button; the 600 path below sends Exit_Type 1.
		assertEquals(2, exit.getIntExtra("Exit_Type", 0));
		tabs.newIntent(exit);
		assertTrue(tabs.get().isFinishing());
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));
		// Unlike the other button, exiting opens no login page.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void aRequestAnswered600SendsMeBackToLogin() throws Exception {
		ActivityController<MainTabActivity> tabs = loggedInElsewhere();
		// The second Find row opens a page whose request the server answers with 600, since the
		// session was taken over.
		click(start(new Intent(app, FindActivity.class)), R.id.layout_find_second);
		start(nextStarted());
		Intent back = nextStarted();
		assertEquals(1, back.getIntExtra("Exit_Type", 0));
		assertEquals(app.getString(R.string.user_logged_on_other_device_notice), AppTest.lastToast());
		tabs.newIntent(back);
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));
		assertEquals(AllLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	@Test
	public void noNetworkShowsTheNoticeAndSendsNothing() throws Exception {
		backend.createUser(ME, "secret1");
		AppTest.goOffline();

		LoginActivity login = start(new Intent(app, LoginActivity.class));
		type(login, R.id.et_usr_account, ME);
		type(login, R.id.et_usr_password, "secret1");
		click(login, R.id.btn_login_usr);
		assertEquals(app.getString(R.string.common_notice_message_nonetwork), text(ShadowDialog.getLatestDialog(), R.id.notice_message));
		// The pause and the idle give any request that had started time to reach the backend; the
		// token staying null shows that login was never sent.
		Thread.sleep(300);
		AppTest.idle();
		assertNull(backend.users.get(ME).token);
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void theDeviceIsRegisteredForPushAfterLogin() throws Exception {
		Robolectric.buildActivity(SplashActivity.class).setup();
		final String pushId = PreferenceUtil.getString(app, "Baidu_Id");
		// The push id is two numbers joined by a comma: 18 digits, then 19 digits.
		assertTrue(pushId.matches("\\d{18},\\d{19}"));
		AppTest.login(backend, ME);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// After login the backend records this push id against the account.
				return pushId.equals(backend.devices.get(ME));
			}
		});
	}
}
