/*
 * Robolectric tests for the login chooser. They cover account login, registration, WeChat and
 * Weibo login and visitor mode, all against the Backend that AppTest.server() hands out before
 * each test. The helpers build on each other: chooser() starts AllLoginActivity, loginScreen()
 * taps its login button and starts the intent that tap recorded, and registration() repeats that
 * step from the login screen. Results are read from the next started intent, from PreferenceUtil
 * values and from the backend's users map. tearDown clears the static WXAPIFactory and
 * WeiboStandIn settings so that one test's configuration never reaches the next.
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

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sina.weibo.sdk.WeiboStandIn;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.edu.customview.VisitDialog;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.login.LoginActivity;
import com.velrato.edu.login.RegActivity;
import com.velrato.edu.request.LoginManager;
import com.velrato.edu.settings.ChooseSchoolAgeActivity;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.webview.WebViewActivity;
import com.velrato.edu.wxapi.WXEntryActivity;
import com.velrato.stubserver.Backend;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** B1–B9: logging in, registering and looking around as a visitor, from the login chooser. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * Robolectric's application instance, used to build intents, resolve string resources and read
	 * preferences.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;

	@Before
	public void setUp() {
		// Tests add users to this backend and afterwards read back what the app sent to it.
		backend = AppTest.server();
	}

	@After
	public void tearDown() {
		// setWXAppInstalled and setAuthCode keep static state, so without this reset a later
		// test's first WeChat tap would act on the previous test's settings.
		WXAPIFactory.reset();
		WeiboStandIn.reset();
	}

	/**
	 * Each call starts a new chooser, so repeated calls in one test never reuse a screen.
	 */
	private AllLoginActivity chooser() throws Exception {
		return start(new Intent(app, AllLoginActivity.class));
	}

	/**
	 * The tap only records an intent. nextStarted() returns that intent and start() launches the
	 * LoginActivity it names.
	 */
	private LoginActivity loginScreen() throws Exception {
		click(chooser(), R.id.btn_login);
		return start(nextStarted());
	}

	/**
	 * This opens a fresh chooser and login screen every time, so the three calls in the validation
	 * test each begin with empty fields.
	 */
	private void submitLogin(String account, String password) throws Exception {
		LoginActivity login = loginScreen();
		type(login, R.id.et_usr_account, account);
		type(login, R.id.et_usr_password, password);
		click(login, R.id.btn_login_usr);
	}

	/**
	 * Reads the message of the most recently shown dialog, which is where local validation notices
	 * appear.
	 */
	private static String notice() {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.notice_message)).getText().toString();
	}

	/**
	 * The extra defaults to false, so an intent that lacks Has_Got_Childlist fails this check just
	 * as a false value would.
	 */
	private void assertMainTab(Intent intent) {
		assertEquals(MainTabActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(intent.getBooleanExtra("Has_Got_Childlist", false));
	}

	@Test
	public void logInWithAccountAndPassword() throws Exception {
		backend.createUser("13800000001", "secret1");
		submitLogin("13800000001", "secret1");
		assertMainTab(nextStarted());
		assertEquals("13800000001", PreferenceUtil.getString(app, "Current_Login_User"));
		// The stored token must equal the one the backend issued for this user.
		assertEquals(backend.users.get("13800000001").token, LoginManager.getTokenNoEncode(app));
		// the password itself is not kept on the device
		assertFalse(app.getSharedPreferences("User_13800000001", 0).getAll().containsValue("secret1"));
	}

	@Test
	public void loginChecksAccountAndPasswordAndShowsTheServersRefusal() throws Exception {
		backend.createUser("13800000001", "secret1");
		// An empty account is refused with a dialog notice and no login happens.
		submitLogin("", "secret1");
		assertEquals(app.getString(R.string.login_notice_invalid_account), notice());
		// A five-character password gets the notice held under login_notice_username_too_short.
		submitLogin("13800000001", "12345");
		assertEquals(app.getString(R.string.login_notice_username_too_short), notice());
		// A well-formed but wrong password does reach the backend. Its refusal comes back as a
		// toast after the request ends, so the next step polls for it.
		submitLogin("13800000001", "wrong-password");
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "账号或密码错误".equals(AppTest.lastToast());
			}
		});
		// After three refused attempts, no current user has been recorded.
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));
	}

	@Test
	public void lastAccountIsPrefilledAfterLoggingOut() throws Exception {
		AppTest.login(backend, "13800000001");
		LoginManager.logout(app);
		// After logout the login screen fills in the account that was last used.
		assertEquals("13800000001", ((TextView) loginScreen().findViewById(R.id.et_usr_account)).getText().toString());
	}

	private RegActivity registration() throws Exception {
		click(loginScreen(), R.id.btn_register_usr);
		return start(nextStarted());
	}

	/**
	 * Confirms the region dialog without moving any wheel, which keeps the first entry of each
	 * wheel.
	 */
	private void pickFirstRegion(RegActivity reg) {
		click(reg, R.id.tv_city);
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
	}

	@Test
	public void registerWithPhoneRegionAndPassword() throws Exception {
		RegActivity reg = registration();
		type(reg, R.id.et_phone, "13900000002");
		pickFirstRegion(reg);
		assertEquals("北京市-北京市-海淀区", ((TextView) reg.findViewById(R.id.tv_city)).getText().toString());
		type(reg, R.id.et_pwd, "secret2");
		type(reg, R.id.et_pwd_again, "secret2");
		click(reg, R.id.btn_next);
		assertMainTab(nextStarted());
		// Picking the first entries and saving stores district id 110108 on the backend.
		assertEquals(110108, backend.users.get("13900000002").districtId);
		assertEquals("secret2", backend.users.get("13900000002").password);
	}

	@Test
	public void registrationChecksRegionConfirmationAndTakenPhone() throws Exception {
		backend.createUser("13900000002", "secret2");
		final RegActivity reg = registration();
		type(reg, R.id.et_phone, "13900000002");
		type(reg, R.id.et_pwd, "secret2");
		type(reg, R.id.et_pwd_again, "secret2");
		click(reg, R.id.btn_next);
		// With matching passwords but no region picked, the district notice is shown.
		assertEquals(app.getString(R.string.register_notice_invalid_district), notice());

		pickFirstRegion(reg);
		type(reg, R.id.et_pwd_again, "secret3");
		click(reg, R.id.btn_next);
		// Once a region is picked, a confirmation that differs from the password shows the
		// mismatch notice.
		assertEquals(app.getString(R.string.changepassword_notice_notsame_password), notice());

		// Moving focus from the phone field to the password field starts the taken-phone check.
		// The hint only becomes visible once the backend answers, so the test polls for it.
		reg.findViewById(R.id.et_phone).requestFocus();
		reg.findViewById(R.id.et_pwd).requestFocus();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return reg.findViewById(R.id.phone_taken_hint).getVisibility() == View.VISIBLE;
			}
		});
		type(reg, R.id.et_pwd_again, "secret2");
		click(reg, R.id.btn_next);
		// With every local check now passing, submitting a phone number that is already taken
		// shows the same hint text as a toast.
		assertEquals(app.getString(R.string.phone_taken_hint), AppTest.lastToast());
	}

	@Test
	public void registrationOpensTheServiceAgreement() throws Exception {
		TextView agreement = (TextView) registration().findViewById(R.id.tv_agreement);
		Spanned text = (Spanned) agreement.getText();
		// Calls the first clickable span of the agreement text directly, as a tap on that link
		// would.
		text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(agreement);
		Intent page = nextStarted();
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals(app.getString(R.string.agreement_url), page.getStringExtra("Load_Url"));
	}

	@Test
	public void registrationGoesBackToLogin() throws Exception {
		RegActivity reg = registration();
		click(reg, R.id.btn_register_into_login);
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Going back to login starts LoginActivity and also finishes the registration screen.
		assertTrue(reg.isFinishing());
	}

	@Test
	public void logInWithWechat() throws Exception {
		click(chooser(), R.id.relativelayout_login_wx);
		// Before setWXAppInstalled is called in this test, the WeChat button starts a plain
		// ACTION_VIEW intent instead of the WeChat flow.
		assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());

		WXAPIFactory.setWXAppInstalled(true);
		WXAPIFactory.setAuthCode("code-1");
		// The backend links code-1 to this openid and profile. Starting the WXEntryActivity intent
		// below hands the code to the app, which finishes the login.
		backend.authorizeWechat("code-1", "wx-openid-1", "小明爸爸", "http://127.0.0.1:18080/pic/1.png");
		click(chooser(), R.id.relativelayout_login_wx);
		Intent answer = nextStarted();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		start(answer);
		assertMainTab(nextStarted());
		// The WeChat openid becomes the current login user, and the nickname is stored on the
		// backend record.
		assertEquals("wx-openid-1", PreferenceUtil.getString(app, "Current_Login_User"));
		assertEquals("小明爸爸", backend.users.get("wx-openid-1").nickName);
	}

	/** WeChat's server refuses a code it did not authorise (expired or wrong): no login, the failure shows. */
	@Test
	public void aRefusedWechatCodeShowsTheFailure() throws Exception {
		WXAPIFactory.setWXAppInstalled(true);
		// code-2 was never authorised on the backend, so the exchange fails.
		WXAPIFactory.setAuthCode("code-2");
		click(chooser(), R.id.relativelayout_login_wx);
		start(nextStarted());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.did_error_request_failure).equals(AppTest.lastToast());
			}
		});
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));
	}

	@Test
	public void logInWithWeibo() throws Exception {
		click(chooser(), R.id.relativelayout_login_weibo);
		// idle() lets the Weibo callback run. With no authorised user set, the login is reported
		// as cancelled.
		AppTest.idle();
		assertEquals(app.getString(R.string.weibosdk_demo_toast_auth_canceled), AppTest.lastToast());

		WeiboStandIn.setAuthorizedUser(20001L, "微博妈妈", "http://127.0.0.1:18080/pic/2.png");
		click(chooser(), R.id.relativelayout_login_weibo);
		assertMainTab(nextStarted());
		// The Weibo uid is stored as text as the current user, and the backend record is marked
		// with the weibo channel.
		assertEquals("20001", PreferenceUtil.getString(app, "Current_Login_User"));
		assertEquals("weibo", backend.users.get("20001").channel);
	}

	private void visit() throws Exception {
		// Enters visitor mode through AppTest.visit and expects the main tab to follow.
		AppTest.visit(2);
		assertMainTab(nextStarted());
	}

	@Test
	public void lookAroundAsVisitor() throws Exception {
		visit();
		// A visitor is kept under a fixed user name with Is_Visit_User set. A cached child list is
		// stored locally, and no backend user is created.
		assertEquals("随便看看", PreferenceUtil.getString(app, "Current_Login_User"));
		assertTrue(PreferenceUtil.getBoolean(app, "Is_Visit_User"));
		assertTrue(PreferenceUtil.getUserString(app, "随便看看", "Child_List_Cache").contains("大班"));
		assertNull(backend.users.get("随便看看"));
	}

	@Test
	public void visitorIsStoppedFromMemberFunctions() throws Exception {
		visit();
		Activity find = start(new Intent(app, FindActivity.class));
		// Opening the first entry of FindActivity as a visitor is routed to VisitDialog.
		click(find, R.id.layout_find_first);
		Intent gate = nextStarted();
		assertEquals(VisitDialog.class.getName(), gate.getComponent().getClassName());
		click(start(gate), R.id.visit_dialog_login);
		// The dialog's login button sends Exit_Type 1, the value logout uses to return to the
		// login chooser.
		assertEquals(1, nextStarted().getIntExtra("Exit_Type", 0));
	}
}
