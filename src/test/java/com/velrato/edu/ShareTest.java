/*
 * Checks the share popup opened from the settings screen. Each of its four channels sends the same
 * share link with its own ch value: the first two through the WeChat stub, Weibo and SMS as
 * started intents. Each channel shows a toast when its app is missing. setUp logs in and opens
 * SettingsActivity, so share() can click the row on that screen every time.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.lastToast;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.shareTo;
import static com.velrato.edu.AppTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** N1 and the channels' own checks; N2 and N3 are shared from their screens in TaskTest, ArticleTest and EvaluationTest. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
	/**
	 * Each channel appends its own ch number to this base: buttons one to four give 3, 2, 1 and 4,
	 * as the assertions trace.
	 */
	private static final String LINK = "http://127.0.0.1:18080/page/share?type=5&ch=";
	private final Application app = RuntimeEnvironment.getApplication();
	private Activity settings;

	@Before
	public void setUp() throws Exception {
		AppTest.login(AppTest.server(), "13800000001");
		settings = start(new Intent(app, SettingsActivity.class));
	}

	/** The settings row "share with friends" opens the channel popup. */
	private void share(int channel) throws Exception {
		click(settings, R.id.layout_feedback);
		shareTo(channel);
	}

	@Test
	public void shareTheAppWithFriends() throws Exception {
		// The stub reports WeChat as installed only after this call; weChatNotInstalled leaves it
		// unset and gets the toast instead.
		WXAPIFactory.setWXAppInstalled(true);
		share(R.id.btn_share1);
		// The first two channels differ in the leading field (0 and 1) and swap which string comes
		// second and which third.
		assertEquals("0|" + app.getString(R.string.share_pre_weibo_share) + "|" + app.getString(R.string.share_pre_moment) + "|" + LINK + "3",
				AppTest.wechatMessage());
		share(R.id.btn_share2);
		assertEquals("1|" + app.getString(R.string.share_pre_moment) + "|" + app.getString(R.string.share_pre_weibo_share) + "|" + LINK + "2",
				AppTest.wechatMessage());

		share(R.id.btn_share3);
		// Weibo and SMS go out as started intents, so nextStarted reads them instead of the WeChat
		// stub.
		Intent weibo = nextStarted();
		assertEquals("com.sina.weibo", weibo.getComponent().getPackageName());
		assertEquals(app.getString(R.string.share_pre_weibo_share) + LINK + "1", weibo.getStringExtra(Intent.EXTRA_TEXT));
		share(R.id.btn_share4);
		Intent sms = nextStarted();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals(app.getString(R.string.share_pre_weibo_share) + LINK + "4", sms.getStringExtra("sms_body"));
	}

	@Test
	public void weChatNotInstalled() throws Exception {
		share(R.id.btn_share1);
		assertEquals(app.getString(R.string.wechat_cannot_use), lastToast());
		// No request reached the stub factory, so the missing app stops the share before anything
		// is sent.
		assertNull(WXAPIFactory.getLastReq());
	}

	/** Robolectric starts another app's screen only when its package manager resolves it once it checks: no Weibo app there. */
	@Test
	public void weiboNotInstalled() throws Exception {
		// With activity checking on, starting an intent nothing resolves fails, and the app turns
		// that failure into this toast.
		shadowOf(app).checkActivities(true);
		share(R.id.btn_share3);
		assertEquals(app.getString(R.string.sina_weibo_not_exist), lastToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	/** Nor an SMS app (a tablet). */
	@Test
	public void noSmsApp() throws Exception {
		shadowOf(app).checkActivities(true);
		share(R.id.btn_share4);
		assertEquals(app.getString(R.string.share_failed), lastToast());
		assertNull(shadowOf(app).getNextStartedActivity());
	}
}
