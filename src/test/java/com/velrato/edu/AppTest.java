package com.velrato.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.stubserver.Backend;

import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: a clean stand-in server, the device's connectivity broadcast, and waiting for background work. */
final class AppTest {
	private AppTest() {
	}

	/** Starts (once) and clears the stand-in server and WeChat, and tells the app the network is up, as the device does at start. */
	static Backend server() {
		// The server is shared across tests; reset clears its users and children.
		Backend backend = Backend.start();
		backend.reset();
		WXAPIFactory.reset();
		Application app = RuntimeEnvironment.getApplication();
		// Sticky, so receivers registered later still get it.
		app.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
		return backend;
	}

	/** Logs in through the login screen as the account (made on the server first) and returns the main tab intent it leads to. */
	static Intent login(Backend backend, String account) throws Exception {
		if (!backend.users.containsKey(account)) {
			backend.createUser(account, "secret1");
		}
		Activity login = start(new Intent(RuntimeEnvironment.getApplication(), com.velrato.edu.login.LoginActivity.class));
		type(login, R.id.et_usr_account, account);
		type(login, R.id.et_usr_password, "secret1");
		click(login, R.id.btn_login_usr);
		return nextStarted();
	}

	/** A child of the account (made on the server first), as the server holds it; returns its id. */
	static int child(Backend backend, String parentAccount, String name, int schoolAge) {
		Backend.User parent = backend.users.containsKey(parentAccount) ? backend.users.get(parentAccount) : backend.createUser(parentAccount, "secret1");
		JsonObject child = new JsonObject();
		// Ids run from 1000 by count, so the third child since a reset gets 1002.
		child.addProperty("id", 1000 + backend.children.size());
		child.addProperty("userID", parent.id);
		child.addProperty("childName", name);
		JsonObject age = new JsonObject();
		age.addProperty("value", schoolAge);
		// schoolAge indexes these names: 1 to 4 give a name, 0 an empty one, others throw.
		age.addProperty("name", new String[] { "", "小班", "中班", "大班", "一年级" }[schoolAge]);
		child.add("schoolAge", age);
		child.addProperty("gender", 1);
		child.addProperty("blood", 1);
		child.addProperty("childType", 1);
		child.addProperty("parent", parentAccount);
		// Sent as JSON null, not left out.
		for (String key : new String[] { "birthday", "picture", "relation", "realName", "schoolName" }) {
			child.add(key, JsonNull.INSTANCE);
		}
		backend.children.add(child);
		return child.get("id").getAsInt();
	}

	/** The intent the tab host starts the current tab's screen with. */
	static Intent tabContent(MainTabActivity tabs) {
		ShadowTabHost host = shadowOf(tabs.getTabHost());
		return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(host.getCurrentTabSpec())).getContentAsIntent();
	}

	/** Opens the main tabs with the intent and waits for the home tab's page. */
	static GuideActivity home(Intent mainTab) throws Exception {
		final GuideActivity guide = start(tabContent((MainTabActivity) start(mainTab)));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A non-empty banner title means the home data has arrived.
				return ((TextView) guide.findViewById(R.id.text_banner_title_one)).getText().length() > 0;
			}
		});
		return guide;
	}

	static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The class name of the activity an intent starts. */
	static String started(Intent intent) {
		return intent.getComponent().getClassName();
	}

	/** Looks around as a visitor: the login chooser's visitor button, then the school age at this row. */
	static void visit(int ageRow) throws Exception {
		click(start(new Intent(RuntimeEnvironment.getApplication(), com.velrato.edu.login.AllLoginActivity.class)), R.id.btn_register);
		final android.widget.ListView ages = start(nextStarted()).findViewById(R.id.school_age_list_view);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The four school ages have loaded.
				return ages.getAdapter() != null && ages.getAdapter().getCount() == 4;
			}
		});
		// No row view is passed; position and id are both the row.
		ages.performItemClick(null, ageRow, ageRow);
	}

	/** The device loses its network, and tells the app so. */
	static void goOffline() {
		Application app = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
		// Both the active network and the network list report nothing.
		shadowOf(cm).setActiveNetworkInfo(null);
		shadowOf(cm).clearAllNetworks();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (background requests answer on it), for at most 10 s. */
	static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Wall-clock limit of 10000 ms. The 20 ms sleeps let background threads post their answers
		// before the looper runs.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting");
			}
			Thread.sleep(20);
			idle();
		}
	}

	/** Waits for the next activity the app starts. */
	static Intent nextStarted() throws Exception {
		final Intent[] next = new Intent[1];
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Each call takes the intent off the queue, so every started activity is returned
				// once.
				next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** Starts the activity the intent names, as Android would. */
	static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		// Throws ClassNotFoundException when the component names no class.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		@SuppressWarnings("unchecked")
		T activity = (T) Robolectric.buildActivity(type, intent).setup().get();
		return activity;
	}

	static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	static void click(Activity activity, int id) {
		View view = activity.findViewById(id);
		view.performClick();
		idle();
	}

	static String lastToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Taps the channel in the share popup on screen and waits until that share is done (the popup closes). */
	static void shareTo(int channel) throws Exception {
		// The latest popup is taken to be the share popup.
		final PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(channel).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return !popup.isShowing();
			}
		});
	}

	/** What the app last sent to WeChat: scene (0 chat, 1 moments), title, description and link. */
	static String wechatMessage() {
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.getLastReq();
		// The cast holds only for a webpage share.
		return req.scene + "|" + req.message.title + "|" + req.message.description + "|" + ((WXWebpageObject) req.message.mediaObject).webpageUrl;
	}

	/** Swipes the row to the left, as a finger would, and taps the delete button it uncovers; returns the dialog. */
	static Dialog swipeAndDelete(ListView list, int position, int deleteId) {
		ViewGroup row = (ViewGroup) list.getChildAt(position);
		float y = row.getTop() + row.getHeight() / 2f;
		float width = row.getWidth();
		long down = SystemClock.uptimeMillis();
		// Finger steps leftwards from 90% to 20% of the width, 10 ms apart. On a 1000-pixel row
		// that is 900, 800, 500 and 200.
		float[] xs = { width * 0.9f, width * 0.8f, width * 0.5f, width * 0.2f };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, action, xs[i], y, 0));
		}
		// Lifted at the last point, 50 ms after the touch down.
		list.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, xs[xs.length - 1], y, 0));
		idle();
		View delete = row.findViewById(deleteId);
		assertEquals(View.VISIBLE, delete.getVisibility());
		// The row's second child slides left to uncover the button.
		assertTrue(row.getChildAt(1).getTranslationX() < 0);
		delete.performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}
}
