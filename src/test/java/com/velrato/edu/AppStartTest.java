/*
 * Drives the app's launch path under Robolectric. launch() builds the splash from the manifest's
 * launcher intent and moves the main looper's clock two seconds on so the splash's delayed
 * hand-off runs. It then pops the intent the splash started. The first test launches twice in a
 * row, so the second launch sees the preferences the first one left behind. The second test pages
 * through the landing pager, checks the indicator dots, and taps the enter button.
 */
package com.velrato.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.util.PreferenceUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1 and A2: the splash routes a first start to the landing pages, and they lead to the login chooser. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
	/**
	 * The started-activity queue read through shadowOf(app) belongs to this application, so every
	 * launch in a test feeds the same queue.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** Starts the manifest's launcher activity, waits out the splash and returns the activity it opened. */
	private Intent launch() {
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(SplashActivity.class, launcher).setup();
		// The main looper is paused, so the splash's posted work runs only as this advances the
		// clock; the splash is expected to route within these two seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// This pops one intent, so each launch() returns only what its own splash started.
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void firstStartShowsLandingPagesAndLogsOutThenLaterStartsGoToLoginChooser() {
		// A stored user is planted so the first start's clearing of it can be seen afterwards.
		PreferenceUtil.putString(app, "Current_Login_User", "13800000001");

		assertEquals(LandingPageActivity.class.getName(), launch().getComponent().getClassName());
		assertEquals("", PreferenceUtil.getString(app, "Current_Login_User"));

		// This is the second start in the same test, so the first start's routing is not repeated.
		assertEquals(AllLoginActivity.class.getName(), launch().getComponent().getClassName());
	}

	@Test
	public void landingPagesMoveTheDotAndTheLastOneEntersTheApp() {
		// The landing screen gets exactly the intent the splash built.
		Activity landing = Robolectric.buildActivity(LandingPageActivity.class, launch()).setup().get();
		ViewPager pager = (ViewPager) landing.findViewById(R.id.viewpager_banner);
		LinearLayout dots = (LinearLayout) landing.findViewById(R.id.layout_page_indicator);

		// The current page's dot is the one shown disabled; the other dots stay enabled.
		pager.setCurrentItem(1);
		assertTrue(dots.getChildAt(0).isEnabled());
		assertFalse(dots.getChildAt(1).isEnabled());
		pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(dots.getChildAt(1).isEnabled());
		assertFalse(dots.getChildAt(2).isEnabled());

		// On the last page the enter button starts the login chooser and finishes the landing
		// screen.
		landing.findViewById(R.id.btn_enter_app).performClick();
		assertEquals(AllLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertTrue(landing.isFinishing());
	}
}
