/*
 * Robolectric tests for the settings tab and the account screens it leads to. Before each test,
 * setUp creates one backend user with a nickname, a picture and district 310115, then logs in as
 * that user and keeps the main-tab intent. open() taps a row, checks which activity the resulting
 * intent targets and starts it; account(), changePassword(), profile(), city() and feedback()
 * chain on it to reach each screen. Dialog contents are read through ShadowDialog, and drag()
 * sends touch events to scroll picker wheels. Outcomes are checked on the shared Backend.User
 * fields, which the app's requests update, and on toasts and preferences.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.start;
import static com.velrato.edu.AppTest.text;
import static com.velrato.edu.AppTest.type;
import static com.velrato.edu.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.settings.AboutAppActivity;
import com.velrato.edu.settings.AboutUsActivity;
import com.velrato.edu.settings.AccountSettingsActivity;
import com.velrato.edu.settings.FeedbackActivity;
import com.velrato.edu.settings.ModifyCityActivity;
import com.velrato.edu.settings.ModifyPwdActivity;
import com.velrato.edu.settings.UserInfoActivity;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.webview.WebViewActivity;
import com.velrato.stubserver.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** M1–M9: the settings tab and the account screens it leads to. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * The phone account that setUp creates and logs in. It also names the per-user preference file
	 * User_<account>.
	 */
	private static final String ACCOUNT = "13800000001";
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;
	/**
	 * The backend's record for ACCOUNT. Its fields change when the app's requests succeed, so
	 * asserting on it shows what was actually saved.
	 */
	private Backend.User user;
	/**
	 * The intent returned by AppTest.login. The logout test uses it to rebuild MainTabActivity
	 * before handing it the exit intent.
	 */
	private Intent mainTab;

	@Before
	public void setUp() throws Exception {
		backend = AppTest.server();
		user = backend.createUser(ACCOUNT, "secret1");
		user.nickName = "小明爸爸";
		user.pic = "http://127.0.0.1:18080/pic/1.png";
		user.districtId = 310115;
		// The district set above is what the city and profile screens later show as the current
		// region.
		mainTab = AppTest.login(backend, ACCOUNT);
	}

	private Activity settings() throws Exception {
		return start(new Intent(app, SettingsActivity.class));
	}

	/** Opens a screen from a row, as the user taps it. */
	private <T extends Activity> T open(Activity from, int row, Class<T> screen) throws Exception {
		// The tap only records an intent. Its target is checked before it is started, so a row
		// that leads to the wrong screen fails right here.
		click(from, row);
		Intent next = nextStarted();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return start(next);
	}

	private AccountSettingsActivity account() throws Exception {
		return open(settings(), R.id.layout_profile_settings, AccountSettingsActivity.class);
	}

	private static String notice() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notice_message)).getText().toString();
	}

	/**
	 * Idling the main looper after the click lets handlers queued by the dialog button run before
	 * the caller asserts.
	 */
	private static void press(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		AppTest.idle();
	}

	/**
	 * Saves end asynchronously after a server reply, so the test polls until the activity
	 * finishes.
	 */
	private static void waitFinished(final Activity activity) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	/** Drags a picker wheel by the given number of rows (positive: to later items) and lets it come to rest. */
	private static void drag(int wheelId, int rows) {
		ViewGroup wheel = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(wheelId);
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() / 2f;
		float to = y - rows * wheel.getChildAt(0).getHeight();
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, (y + to) / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, to, 0));
		// Runs one second of queued main-looper work so the wheel's scroll animation can settle on
		// a row.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void settingsTabShowsMyAvatar() throws Exception {
		ImageView avatar = (ImageView) settings().findViewById(R.id.image_avatar);
		// Only the start is compared, so any text the loader adds after the stored picture address
		// is still accepted.
		assertTrue(ImageLoader.getInstance().getLoadingUriForView(avatar).startsWith(user.pic));
	}

	@Test
	public void openAccountSettings() throws Exception {
		assertEquals(ACCOUNT, text(account(), R.id.account_user_name_view));
	}

	@Test
	public void logOutBackToTheLoginChooserKeepingTheAccount() throws Exception {
		click(account(), R.id.account_logout_button);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The confirm dialog's button with the id confirm_cancel_btn carries the yes label, and
		// that button is the one that logs out.
		assertEquals(app.getString(R.string.logout_msg), ((TextView) dialog.findViewById(R.id.confirm_message)).getText().toString());
		TextView yes = (TextView) dialog.findViewById(R.id.confirm_cancel_btn);
		assertEquals(app.getString(R.string.btn_yes), yes.getText().toString());
		yes.performClick();
		Intent exit = nextStarted();
		// Logout asks for Exit_Type 1 without leaving the app directly.
		assertEquals(1, exit.getIntExtra("Exit_Type", 0));

		// Delivering the exit intent to a rebuilt main tab opens the login chooser. It clears
		// Current_Login_User but leaves Last_Login_User, which is what lets the login screen
		// prefill the account.
		Robolectric.buildActivity(MainTabActivity.class, mainTab).setup().newIntent(exit);
		assertEquals(AllLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));
		assertEquals(ACCOUNT, PreferenceUtil.getString(app, "Last_Login_User"));
	}

	private ModifyPwdActivity changePassword(String old, String password, String again) throws Exception {
		// The password screen is reached from the account_controller_layout row. The screen is
		// returned so callers can check whether it finished.
		ModifyPwdActivity screen = open(account(), R.id.account_controller_layout, ModifyPwdActivity.class);
		type(screen, R.id.oldpwd_edit, old);
		type(screen, R.id.newpwd_edit, password);
		type(screen, R.id.renewpwd_edit, again);
		click(screen, R.id.modify_pwd_submit_button);
		return screen;
	}

	@Test
	public void changeMyPassword() throws Exception {
		waitFinished(changePassword("secret1", "secret2", "secret2"));
		assertEquals(app.getString(R.string.password_changed_successfully), AppTest.lastToast());
		assertEquals("secret2", user.password);
		// Only the backend gets the new password; the user's preference file holds no copy of it.
		assertFalse(app.getSharedPreferences("User_" + ACCOUNT, 0).getAll().containsValue("secret2"));
	}

	@Test
	public void passwordChangeRefusesSameOrUnconfirmedNewPasswordAndAWrongOldOne() throws Exception {
		// A new password equal to the old one, or a confirmation that does not match, is refused
		// locally with a dialog notice.
		changePassword("secret1", "secret1", "secret1");
		assertEquals(app.getString(R.string.two_pwds_same), notice());
		changePassword("secret1", "secret2", "secret3");
		assertEquals(app.getString(R.string.two_pwds_different), notice());
		// A wrong old password is checked by the backend. The screen stays open and the stored
		// password is unchanged.
		final ModifyPwdActivity screen = changePassword("wrong-1", "secret2", "secret2");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "原密码错误".equals(AppTest.lastToast());
			}
		});
		assertFalse(screen.isFinishing());
		assertEquals("secret1", user.password);

		screen.findViewById(R.id.newpwd_edit).requestFocus();
		// Focus on the new-password field shows only that field's clear button; the confirmation
		// field's button stays invisible.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.newpwd_clearbtn).getVisibility());
		assertEquals(View.INVISIBLE, screen.findViewById(R.id.renewpwd_clearbtn).getVisibility());
	}

	private UserInfoActivity profile() throws Exception {
		// The profile screen opens from the account_school_age_layout row. The test waits for the
		// latest dialog to be dismissed so the fields hold the loaded profile.
		final UserInfoActivity screen = open(account(), R.id.account_school_age_layout, UserInfoActivity.class);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		return screen;
	}

	/** Lets the camera answer with a photo wherever the app asked it to save one. */
	private static void answer(Activity activity, String outputExtra) throws Exception {
		// Takes the next startActivityForResult intent, writes a 120x120 JPEG to the file path in
		// its Uri extra under outputExtra, and answers with RESULT_OK.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		Uri output = request.getParcelableExtra(outputExtra);
		FileOutputStream out = new FileOutputStream(new File(output.getPath()));
		Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
	}

	@Test
	public void editMyProfile() throws Exception {
		// Mounted external storage with registered sizes lets the photo steps that follow write
		// files.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
		UserInfoActivity screen = profile();
		assertEquals("小明爸爸", text(screen, R.id.nickname_edit));
		// The region derived from district 310115 is shown in the view with the id
		// user_info_gender_text.
		assertEquals("上海市-上海市-浦东新区", text(screen, R.id.user_info_gender_text));

		click(screen, R.id.camera_layout);
		// The first button of the latest popup starts the photo request that answer() then
		// fulfils.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnFunction1).performClick();
		answer(screen, MediaStore.EXTRA_OUTPUT);
		// A second result request follows the first photo, and it names its file under the key
		// output.
		answer(screen, "output");
		type(screen, R.id.nickname_edit, "小明妈妈");
		// nickname_layout opens the single-wheel picker. Moving it one row gives the text checked
		// below and gender 2 on the backend.
		click(screen, R.id.nickname_layout);
		drag(R.id.id_wheel_picker, 1);
		press(R.id.id_picker_confirm);
		// user_info_region_layout opens the date picker, and the year wheel is moved 30 rows
		// toward earlier years.
		click(screen, R.id.user_info_region_layout);
		drag(R.id.year_wheel, -30);
		press(R.id.confirm_button);
		// brithday_layout opens the region picker. One province row later gives district 440106.
		click(screen, R.id.brithday_layout);
		drag(R.id.province_wheel, 1);
		press(R.id.confirm_button);
		assertEquals("女", text(screen, R.id.user_info_region_text));
		assertEquals("广东省-广州市-天河区", text(screen, R.id.user_info_gender_text));
		// The chosen birthday depends on the current date, so it is captured here and compared
		// with the saved millis rather than with a fixed value.
		String birthday = text(screen, R.id.user_info_birthday_text);

		click(screen, R.id.user_info_save_button);
		waitFinished(screen);
		assertEquals(app.getString(R.string.profile_update_successfully), AppTest.lastToast());
		assertEquals("小明妈妈", user.nickName);
		assertEquals(2, user.gender);
		// The saved millis are formatted in the default time zone to match the displayed date.
		assertEquals(birthday, new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.birthDay)));
		assertEquals(440106, user.districtId);
		// The uploaded photo is stored under the address saved as the user's picture.
		assertTrue(backend.pictures.containsKey(user.pic));
	}

	@Test
	public void profileSaveRefusesBlankOrUnchangedFieldsAndABirthdayAfterToday() throws Exception {
		// The second account has none of the profile fields set up in setUp, so saving shows the
		// blank-input notice.
		AppTest.login(backend, "13800000002");
		click(profile(), R.id.user_info_save_button);
		assertEquals(app.getString(R.string.hint_null_input), notice());

		user.birthDay = new SimpleDateFormat("yyyy-MM-dd").parse("2099-01-01").getTime();
		// Logging in again after changing the backend record makes the profile screen load the
		// future birthday.
		AppTest.login(backend, ACCOUNT);
		UserInfoActivity screen = profile();
		click(screen, R.id.user_info_save_button);
		assertEquals(app.getString(R.string.hint_no_change), notice());

		// Confirming the date picker untouched leaves the date after today. The app refuses it
		// with a toast and keeps the displayed birthday.
		click(screen, R.id.user_info_region_layout);
		press(R.id.confirm_button);
		assertEquals(app.getString(R.string.birthday_later_today), AppTest.lastToast());
		// Both sides are parsed first so the check compares dates rather than exact text.
		assertEquals(0, new SimpleDateFormat("yyyy-MM-dd").parse("2099-01-01").compareTo(new SimpleDateFormat("yyyy-MM-dd").parse(text(screen, R.id.user_info_birthday_text))));
	}

	private ModifyCityActivity city() throws Exception {
		ModifyCityActivity screen = open(account(), R.id.account_city_layout, ModifyCityActivity.class);
		// Opens the region picker at the current district and leaves the wheel moves and
		// confirmation to the caller.
		assertEquals("上海市-上海市-浦东新区", text(screen, R.id.position_text));
		click(screen, R.id.modify_city_region_layout);
		return screen;
	}

	@Test
	public void changeMyCity() throws Exception {
		ModifyCityActivity screen = city();
		drag(R.id.province_wheel, 1);
		press(R.id.confirm_button);
		click(screen, R.id.modify_city_save_button);
		waitFinished(screen);
		assertEquals(app.getString(R.string.district_successfully), AppTest.lastToast());
		assertEquals(440106, user.districtId);
		// The chosen province name is also cached in the user's own preferences.
		assertEquals("广东省", PreferenceUtil.getUserString(app, ACCOUNT, "Province_Name"));
	}

	/** As a WeChat or Weibo login leaves it: the picker opens at its first entries. */
	@Test
	public void anAccountWithNoRegionPicksOne() throws Exception {
		// With district 0 the position text is empty, and confirming the untouched picker saves
		// the first entries, 110108.
		user.districtId = 0;
		AppTest.login(backend, ACCOUNT);
		ModifyCityActivity screen = open(account(), R.id.account_city_layout, ModifyCityActivity.class);
		assertEquals("", text(screen, R.id.position_text));
		click(screen, R.id.modify_city_region_layout);
		press(R.id.confirm_button);
		click(screen, R.id.modify_city_save_button);
		waitFinished(screen);
		assertEquals(110108, user.districtId);
	}

	@Test
	public void cityChangeRefusesTheSameRegionAgain() throws Exception {
		ModifyCityActivity screen = city();
		// Confirming the same region again is refused before any request, so the backend district
		// remains 310115.
		press(R.id.confirm_button);
		click(screen, R.id.modify_city_save_button);
		assertEquals(app.getString(R.string.select_new_area), notice());
		assertEquals(310115, user.districtId);
	}

	private FeedbackActivity feedback(String content, String contact) throws Exception {
		// The feedback screen opens from the row with the id layout_logout.
		FeedbackActivity screen = open(settings(), R.id.layout_logout, FeedbackActivity.class);
		type(screen, R.id.feedback_content_edit_text, content);
		type(screen, R.id.feedback_contact_edit_text, contact);
		click(screen, R.id.feedback_submit_view);
		return screen;
	}

	@Test
	public void sendFeedback() throws Exception {
		waitFinished(feedback("任务再多一些", "xm@example.com"));
		assertEquals(app.getString(R.string.feedback_send_success), AppTest.lastToast());
		assertEquals("任务再多一些", user.feedback.get(0).get("content"));
		assertEquals("xm@example.com", user.feedback.get(0).get("contact"));
	}

	@Test
	public void feedbackRefusesEmptyOrOverLongTextAndSaysWhenSendingFails() throws Exception {
		// Content made of a single space counts as empty.
		feedback(" ", "xm@example.com");
		assertEquals(app.getString(R.string.feedback_content_empty), notice());
		// 501 characters exceed the limit. The same call also shows that an empty contact does not
		// block the length check.
		feedback(new String(new char[501]).replace('\0', '好'), "");
		assertEquals(app.getString(R.string.feedback_content_too_long), notice());
		// Neither refused attempt reached the backend.
		assertTrue(user.feedback.isEmpty());

		// After backend.reset() the send fails, and the failure toast is the one awaited below.
		backend.reset();
		feedback("任务再多一些", "");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// showedToast matches any toast shown so far, not only the latest one.
				return ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.failed_send_feedback));
			}
		});
	}

	@Test
	public void readTheHelpPage() throws Exception {
		// The help screen is opened from the row with the id layout_about, and tapping its text
		// finishes it.
		Activity help = open(settings(), R.id.layout_about, HelpActivity.class);
		assertEquals(app.getString(R.string.help_text), text(help, R.id.text_help_hint));
		click(help, R.id.text_help_hint);
		assertTrue(help.isFinishing());
	}

	@Test
	public void seeTheVersionCheckForUpdatesAndReadAboutTheAppAndTheTerms() throws Exception {
		AboutUsActivity about = open(settings(), R.id.layout_clear_cache, AboutUsActivity.class);
		assertEquals("当前版本  1.0", text(about, R.id.about_us_version_view));
		click(about, R.id.about_us_first_item_layout);
		// The first item runs the update check, which reports that this is the latest version.
		assertEquals(app.getString(R.string.being_the_latest_edition), AppTest.lastToast());
		Activity aboutApp = open(about, R.id.about_us_second_item_layout, AboutAppActivity.class);
		click(aboutApp, R.id.app_about_done_view);
		assertTrue(aboutApp.isFinishing());
		click(about, R.id.about_us_third_item_layout);
		Intent terms = nextStarted();
		assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
		// The third item opens the terms page in WebViewActivity, loading the address from the
		// ziqiang_web_url string resource.
		assertEquals(app.getString(R.string.ziqiang_web_url), terms.getStringExtra("Load_Url"));
	}
}
