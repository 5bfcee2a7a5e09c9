package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.start;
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
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.settings.AddFollowActivity;
import com.velrato.edu.settings.FollowListActivity;
import com.velrato.edu.settings.ObserverListActivity;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.stubserver.Backend;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** L1–L5: who follows my baby and whose babies I observe, from the Find tab; two users, B following A's baby. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
	private static final String A = "13800000001";
	private static final String B = "13800000002";
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppTest.server();
		// Both accounts exist on the server for every test; only the follower relations differ
		// from test to test.
		backend.createUser(A, "secret1");
		backend.createUser(B, "secret1");
	}

	/** Logs in as the account and opens a row of the Find tab; returns the screen it leads to. */
	private <T extends Activity> T fromFind(String account, int row) throws Exception {
		// Logging in makes this account the current user, so calling fromFind again with the other
		// account switches users within one test.
		AppTest.login(backend, account);
		click(start(new Intent(app, FindActivity.class)), row);
		return start(nextStarted());
	}

	private static Callable<Boolean> rows(final ListView list, final int count) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Both counts must match: the adapter holds the data, and rowText reads laid-out
				// child views, which exist only once the list has drawn them.
				return list.getAdapter().getCount() == count && list.getChildCount() == count;
			}
		};
	}

	private static String rowText(ListView list, int position, int id) {
		// getChildAt takes the index among visible views, which equals the adapter position only
		// while the list is not scrolled.
		return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
	}

	private static String dialogText(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void seeWhoFollowsMyBaby() throws Exception {
		// B follows A's baby before A opens the screen, so the list loads one row.
		backend.users.get(A).followers.add(B);
		FollowListActivity list = fromFind(A, R.id.layout_find_second);
		ListView rows = (ListView) list.findViewById(R.id.follow_list_view);
		waitUntil(rows(rows, 1));
		assertEquals(B, rowText(rows, 0, R.id.myfollow_item_name));
		assertEquals(View.GONE, list.findViewById(R.id.follow_list_empty_layout).getVisibility());
	}

	@Test
	public void addAFollowerWithSuggestions() throws Exception {
		final FollowListActivity list = fromFind(A, R.id.layout_find_second);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.findViewById(R.id.follow_list_empty_layout).getVisibility() == View.VISIBLE;
			}
		});
		click(list, R.id.follow_list_add_button);
		Intent addIntent = nextStarted();
		final AddFollowActivity add = start(addIntent);
		// Typing a prefix fetches suggestions; only B is suggested, although A's own number starts
		// with the same prefix.
		type(add, R.id.add_follow_edit, "1380");
		final ListView suggestions = (ListView) add.findViewById(R.id.add_follow_result_list);
		waitUntil(rows(suggestions, 1));
		assertEquals(B, rowText(suggestions, 0, R.id.tip));
		// Picking a suggestion copies the whole account into the field.
		suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
		assertEquals(B, ((TextView) add.findViewById(R.id.add_follow_edit)).getText().toString());

		click(add, R.id.add_follow_search_button);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return add.isFinishing();
			}
		});
		// After a successful add the screen finishes with result code 2, shows a toast, records B
		// as A's follower and raises the home page's refresh flag.
		assertEquals(2, shadowOf(add).getResultCode());
		assertEquals("添加成功", AppTest.lastToast());
		assertTrue(backend.users.get(A).followers.contains(B));
		assertTrue(HomePageHelper.getGuideFreshState(app));

		// Passing that result back to the list screen makes it load again, and B now appears.
		shadowOf(list).receiveResult(addIntent, 2, null);
		ListView rows = (ListView) list.findViewById(R.id.follow_list_view);
		waitUntil(rows(rows, 1));
		assertEquals(B, rowText(rows, 0, R.id.myfollow_item_name));
	}

	@Test
	public void addingChecksTheFieldAndTheServersRefusal() throws Exception {
		AppTest.login(backend, A);
		AddFollowActivity add = start(new Intent(app, AddFollowActivity.class));
		// With an empty field, search shows a notice dialog and sends nothing.
		click(add, R.id.add_follow_search_button);
		assertEquals(app.getString(R.string.add_follow_empty),
				dialogText(ShadowDialog.getLatestDialog(), R.id.notice_message));

		// An account the server does not know is refused with a toast; the screen stays open and
		// no follower is added.
		type(add, R.id.add_follow_edit, "13900000009");
		click(add, R.id.add_follow_search_button);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return "该账号不存在".equals(AppTest.lastToast());
			}
		});
		assertFalse(add.isFinishing());
		assertTrue(backend.users.get(A).followers.isEmpty());
	}

	@Test
	public void removeAFollowerBySwipingItsRow() throws Exception {
		backend.users.get(A).followers.add(B);
		final FollowListActivity list = fromFind(A, R.id.layout_find_second);
		final ListView rows = (ListView) list.findViewById(R.id.follow_list_view);
		waitUntil(rows(rows, 1));
		// The confirm_cancel_btn button carries the delete label, and clicking it removes the
		// follower; dismissingButtonsKeepTheRows shows that confirm_ok_btn carries the dismissing
		// label.
		Dialog dialog = AppTest.swipeAndDelete(rows, 0, R.id.myfollow_item_delete);
		assertEquals("您将删除关注者" + B + "，是否确定？", dialogText(dialog, R.id.confirm_message));
		assertEquals("删除", dialogText(dialog, R.id.confirm_cancel_btn));
		dialog.findViewById(R.id.confirm_cancel_btn).performClick();
		// The row disappears, the empty layout shows and the server no longer lists B.
		waitUntil(rows(rows, 0));
		assertEquals(View.VISIBLE, list.findViewById(R.id.follow_list_empty_layout).getVisibility());
		assertTrue(backend.users.get(A).followers.isEmpty());
	}

	@Test
	public void seeWhoseBabiesIObserve() throws Exception {
		backend.users.get(A).followers.add(B);
		// From B's side the same relation appears as one observed account, A.
		ObserverListActivity list = fromFind(B, R.id.layout_find_third);
		ListView rows = (ListView) list.findViewById(R.id.mainListView);
		waitUntil(rows(rows, 1));
		assertEquals(A, rowText(rows, 0, R.id.relationship));
	}

	@Test
	public void stopObservingSomeone() throws Exception {
		AppTest.login(backend, A);
		// Gives A a child named 小明 through the server's addchild request; the name is URL-encoded
		// UTF-8 and the token is A's, so the login above must come first.
		InputStream in = new URL("http://127.0.0.1:18080/addchild/json?schoolAge=1&name=%E5%B0%8F%E6%98%8E&token="
				+ backend.users.get(A).token).openStream();
		in.close();
		backend.users.get(A).followers.add(B);
		ObserverListActivity list = fromFind(B, R.id.layout_find_third);
		// Opening the observed list as B caches the children of the babies B observes under B's
		// preferences, which include A's child.
		assertTrue(PreferenceUtil.getUserString(app, B, "Child_List_Cache").contains("小明"));
		ListView rows = (ListView) list.findViewById(R.id.mainListView);
		waitUntil(rows(rows, 1));
		Dialog dialog = AppTest.swipeAndDelete(rows, 0, R.id.listitem_relationship_delete_button);
		assertEquals("您将删除被关注者" + A + "，是否确定？", dialogText(dialog, R.id.confirm_message));
		assertEquals("确定", dialogText(dialog, R.id.confirm_cancel_btn));
		dialog.findViewById(R.id.confirm_cancel_btn).performClick();
		waitUntil(rows(rows, 0));
		assertEquals(View.VISIBLE, list.findViewById(R.id.notice_empty_layout).getVisibility());
		assertTrue(backend.users.get(A).followers.isEmpty());
		// Stopping the observation also drops A's child from B's cached list and raises the home
		// page's refresh flag.
		assertFalse(PreferenceUtil.getUserString(app, B, "Child_List_Cache").contains("小明"));
		assertTrue(HomePageHelper.getGuideFreshState(app));
	}

	@Test
	public void dismissingButtonsKeepTheRows() throws Exception {
		backend.users.get(A).followers.add(B);
		FollowListActivity follows = fromFind(A, R.id.layout_find_second);
		ListView rows = (ListView) follows.findViewById(R.id.follow_list_view);
		waitUntil(rows(rows, 1));
		Dialog dialog = AppTest.swipeAndDelete(rows, 0, R.id.myfollow_item_delete);
		assertEquals("取消", dialogText(dialog, R.id.confirm_ok_btn));
		// The dismissing button only closes the dialog, so the row and the server relation stay.
		tap(dialog.findViewById(R.id.confirm_ok_btn));
		assertFalse(dialog.isShowing());
		assertEquals(1, rows.getAdapter().getCount());

		// The same check is made from B's side on the observed list.
		ObserverListActivity observed = fromFind(B, R.id.layout_find_third);
		rows = (ListView) observed.findViewById(R.id.mainListView);
		waitUntil(rows(rows, 1));
		dialog = AppTest.swipeAndDelete(rows, 0, R.id.listitem_relationship_delete_button);
		assertEquals("取消", dialogText(dialog, R.id.confirm_ok_btn));
		tap(dialog.findViewById(R.id.confirm_ok_btn));
		assertFalse(dialog.isShowing());
		assertEquals(1, rows.getAdapter().getCount());
		assertEquals(B, backend.users.get(A).followers.get(0));
	}

	private static void tap(View view) {
		// idle() runs the work posted by the click, such as dismissing the dialog, before the
		// caller checks.
		view.performClick();
		AppTest.idle();
	}
}
