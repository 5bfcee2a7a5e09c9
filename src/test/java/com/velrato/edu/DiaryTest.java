/*
 * Robolectric tests that drive the diary screens (writing and editing a diary, the friend circle,
 * the comment page) against a stub backend, then check both what the screens show and what reached
 * the backend's collections. Each test seeds server data directly: `postDiary`, or the `like` and
 * `comment` helpers that append rows to `backend.ups` and `backend.comments`. It then logs in and
 * walks to a screen with helpers such as `newDiary`, `circle`, `edit` and `comments`. Helpers that
 * read the next started intent or the latest popup or dialog must run right after the click that
 * produced it. `setUp` gives every test a fresh server with two parents, one child each, one
 * following the other, and mounted external storage.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.lastToast;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.start;
import static com.velrato.edu.AppTest.started;
import static com.velrato.edu.AppTest.text;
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.customview.ActionPopupWindow;
import com.velrato.edu.customview.MenuPopupWindow;
import com.velrato.edu.find.FriendCircleActivity;
import com.velrato.edu.task.DiaryCommentActivity;
import com.velrato.edu.task.DiaryPicPreviewActivity;
import com.velrato.edu.task.MyDiaryActivity;
import com.velrato.edu.task.PrepareDiaryActivity;
import com.velrato.edu.task.TaskDespActivity;
import com.velrato.edu.test.TestEvaluationActivity;
import com.velrato.stubserver.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** F1–F3, G1–G7, H1–H6: diaries, the friend circle, comments and likes. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
	private static final String ME = "13800000008";
	private static final String FRIEND = "13800000018";
	private static final String PIC = "http://127.0.0.1:18080/pic/diary.jpg";
	/**
	 * The Robolectric application, used for string lookups and for the latest popup window the app
	 * opened.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;
	/**
	 * Backend ids of the children created in `setUp`; diaries posted for a parent take the
	 * matching child id.
	 */
	private int child;
	private int friendsChild;
	/** Ids of the comments and likes a test puts on the server, in the order they were made. */
	private int nextRowId = 50000;

	@Before
	public void setUp() throws Exception {
		// A new server for each test, so diaries, comments and likes never carry over between
		// tests.
		backend = AppTest.server();
		child = AppTest.child(backend, ME, "小明", 3);
		friendsChild = AppTest.child(backend, FRIEND, "小红", 3);
		// The friend's nickname is what the friend circle and the comment page show as the author
		// of the friend's diaries and comments.
		backend.users.get(FRIEND).nickName = "小红妈妈";
		// the friend follows my child
		backend.users.get(ME).followers.add(FRIEND);
		// Mounted storage with free blocks registered lets the photo menu open;
		// `withoutAnSdCardThePhotoCannotBeChosen` switches the state to removed after setup to
		// take the other branch.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Registers 100000 blocks on the external storage directory, of which 50000 are free and
		// 50000 are available.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
	}

	/**
	 * Returns the drawable resource id that the ImageView inside `parent` was last given, so tests
	 * can compare against `R.drawable` constants instead of bitmaps.
	 */
	private static int icon(View parent, int id) {
		return shadowOf(((ImageView) parent.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * Linear scan of the server's diary list by id; null once a diary is deleted, which
	 * `deleteOrShareMyDiary` relies on.
	 */
	private JsonObject diary(int id) {
		for (JsonObject diary : backend.diaries) {
			if (diary.get("id").getAsInt() == id) {
				return diary;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- writing diaries

	/** Home "+" → write a diary. */
	private MyDiaryActivity newDiary() throws Exception {
		// Each `start(nextStarted())` launches the activity whose intent the previous click
		// produced: the dialog behind the add button, then the diary editor.
		click(AppTest.home(AppTest.login(backend, ME)), R.id.btn_child_add);
		click(start(nextStarted()), R.id.layout_plus_dialog);
		return start(nextStarted());
	}

	/** Taps the photo and picks the numbered option of its menu (1 camera, 2 album, 3 delete). */
	private void photoMenu(MyDiaryActivity diary, int option) {
		click(diary, R.id.diary_modify_photo);
		// The photo tap is expected to open a popup at once; the assertion fails fast when it is
		// missing or hidden.
		PopupWindow menu = shadowOf(app).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		// Index 0 is a placeholder so the option number matches the button number, e.g. option 3
		// selects `btnFunction3`.
		menu.getContentView().findViewById(new int[] { 0, R.id.btnFunction1, R.id.btnFunction2, R.id.btnFunction3 }[option]).performClick();
		AppTest.idle();
	}

	/** Lets the camera answer with a photo where the app asked it to save one. */
	private static void takePhoto(Activity activity) throws Exception {
		takePhoto(activity, Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
	}

	private static void takePhoto(Activity activity, Bitmap photo) throws Exception {
		// Must follow `photoMenu(…, 1)`: the camera request is the next activity started for
		// result, and without one this dereference throws.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The app names the output file in the request's `EXTRA_OUTPUT` Uri, so the photo is
		// written to exactly that path.
		File file = new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// The parent directory may not exist yet on the shadow file system; writing the stream
		// would fail without it.
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		// The result intent is empty, like a real camera that saved to `EXTRA_OUTPUT`, so the app
		// must read the photo from the file written above.
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
	}

	/** Saves and waits for the screen to close. */
	private static void save(final MyDiaryActivity diary) throws Exception {
		click(diary, R.id.diary_modify_submit_button);
		// Saving goes through the server, so the editor finishes only after the response arrives;
		// the wait polls until then.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return diary.isFinishing();
			}
		});
	}

	@Test
	public void writeANewDiaryWithTextAndAPhoto() throws Exception {
		MyDiaryActivity diary = newDiary();
		// A new diary's hint includes the child's name given in `setUp`.
		assertEquals("记录小明成长的每一步……", ((TextView) diary.findViewById(R.id.diary_modify_content)).getHint().toString());
		type(diary, R.id.diary_modify_content, "今天学会了看钟表");
		// Option 1 is the camera; `takePhoto` answers the request this opens.
		photoMenu(diary, 1);
		takePhoto(diary);
		save(diary);

		assertEquals(app.getString(R.string.task_update_success), lastToast());
		// The backend starts empty each test, so the first diary is the one just saved.
		JsonObject saved = backend.diaries.get(0);
		assertEquals("今天学会了看钟表", saved.get("diary").getAsString());
		assertEquals(child, saved.get("childID").getAsInt());
		assertTrue(backend.pictures.containsKey(saved.get("picUrl").getAsString()));
	}

	@Test
	public void aLargePhotoFullOfDetailIsSentToo() throws Exception {
		MyDiaryActivity diary = newDiary();
		photoMenu(diary, 1);
		// still over 30 KB at the lowest JPEG quality
		int[] pixels = new int[960 * 960];
		// A fixed seed keeps the noise, and so the compressed size, the same on every run.
		Random random = new Random(1);
		// 960 × 960 = 921600 pixels; OR-ing `0xff000000` makes each one opaque while the other 24
		// bits stay random.
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = 0xff000000 | random.nextInt();
		}
		// Random noise barely compresses, which is what keeps the JPEG large per the comment
		// above.
		takePhoto(diary, Bitmap.createBitmap(pixels, 960, 960, Bitmap.Config.ARGB_8888));
		save(diary);
		assertTrue(backend.pictures.containsKey(backend.diaries.get(0).get("picUrl").getAsString()));
	}

	@Test
	public void aDiaryNeedsTextOrAPhotoAndAtMost500Characters() throws Exception {
		MyDiaryActivity diary = newDiary();
		click(diary, R.id.diary_modify_submit_button);
		assertEquals(app.getString(R.string.task_name_blank), lastToast());

		// 501 characters, one more than the limit in the test name.
		char[] long501 = new char[501];
		Arrays.fill(long501, '字');
		type(diary, R.id.diary_modify_content, new String(long501));
		click(diary, R.id.diary_modify_submit_button);
		// Typing replaces the empty content, so the second submit is rejected for length rather
		// than for emptiness.
		assertEquals(app.getString(R.string.task_name_too_long), lastToast());
		// Both rejections keep the editor open and send nothing.
		assertFalse(diary.isFinishing());
		assertTrue(backend.diaries.isEmpty());
	}

	/** Opens my diary for editing from the friend circle's menu. */
	private MyDiaryActivity edit(int diaryId) throws Exception {
		FriendCircleActivity circle = circle();
		// The first row of my diary's menu is edit; the intent it starts carries the diary as a
		// serializable "Diary" extra.
		menu(circle, diaryId).getContentView().findViewById(R.id.menu_first_row).performClick();
		Intent intent = nextStarted();
		assertEquals(MyDiaryActivity.class.getName(), started(intent));
		// The started editor gets the chosen diary's id, not another row's.
		assertEquals(diaryId, ((DiaryBean) intent.getSerializableExtra("Diary")).id);
		return start(intent);
	}

	@Test
	public void editMyDiaryAndReplaceItsPhoto() throws Exception {
		int id = backend.postDiary(ME, child, 1, -1, "第一次去公园", PIC);
		MyDiaryActivity diary = edit(id);
		assertEquals("第一次去公园", text(diary, R.id.diary_modify_content));
		// In edit mode the submit button shows the save label instead of the new-diary label.
		assertEquals(app.getString(R.string.modify_child_diary_save), text(diary, R.id.diary_modify_submit_button));

		type(diary, R.id.diary_modify_content, "第一次去公园数树叶");
		photoMenu(diary, 1);
		takePhoto(diary);
		save(diary);
		assertEquals(app.getString(R.string.task_save_success), lastToast());
		// The edit updates the same diary id in place rather than adding a new one.
		assertEquals("第一次去公园数树叶", diary(id).get("diary").getAsString());
		String picUrl = diary(id).get("picUrl").getAsString();
		// A new photo upload gives a picture URL that differs from the one the diary was posted
		// with.
		assertFalse(PIC.equals(picUrl));
		assertTrue(backend.pictures.containsKey(picUrl));
	}

	@Test
	public void editingWithNothingChangedSendsNothing() throws Exception {
		int id = backend.postDiary(ME, child, 1, -1, "第一次去公园", "");
		// Read before opening the editor, so an unchanged value below shows that no update reached
		// the server.
		long updated = diary(id).get("updateTime").getAsLong();
		MyDiaryActivity diary = edit(id);
		click(diary, R.id.diary_modify_submit_button);
		assertEquals(app.getString(R.string.nothing_changed), lastToast());
		assertFalse(diary.isFinishing());
		// The diary posted without a picture and left untouched is rejected with the "nothing
		// changed" toast and stays open.
		assertEquals(updated, diary(id).get("updateTime").getAsLong());
	}

	@Test
	public void removeTheDiaryPhoto() throws Exception {
		int id = backend.postDiary(ME, child, 1, -1, "第一次去公园", PIC);
		MyDiaryActivity diary = edit(id);
		photoMenu(diary, 3);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.dialog_delete_pic), text(ask.getWindow().getDecorView(), R.id.confirm_message));
		// the "cancel" button keeps the photo
		assertEquals(app.getString(R.string.dialog_cancel), text(ask.getWindow().getDecorView(), R.id.confirm_ok_btn));
		// The button with id `confirm_ok_btn` carries the cancel label and leaves the photo in
		// place, so the image is not the add placeholder.
		ask.findViewById(R.id.confirm_ok_btn).performClick();
		// Compares the drawable resource id: any image other than the add placeholder means the
		// photo is still there.
		assertFalse(R.drawable.taskdiary_add == icon(diary.getWindow().getDecorView(), R.id.diary_modify_photo));

		photoMenu(diary, 3);
		ask = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.dialog_ok), text(ask.getWindow().getDecorView(), R.id.confirm_cancel_btn));
		// The button with id `confirm_cancel_btn` carries the ok label and removes the photo,
		// putting back the add placeholder.
		ask.findViewById(R.id.confirm_cancel_btn).performClick();
		// Back to the placeholder image once the photo is removed.
		assertEquals(R.drawable.taskdiary_add, icon(diary.getWindow().getDecorView(), R.id.diary_modify_photo));
		click(diary, R.id.diary_modify_photo);
		// With no photo left the menu hides its third option (delete).
		assertEquals(View.GONE, shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btnFunction3).getVisibility());
		// The popup is dismissed before saving so the submit click reaches the editor.
		shadowOf(app).getLatestPopupWindow().dismiss();

		save(diary);
		assertEquals("", diary(id).get("picUrl").getAsString());
		assertEquals("第一次去公园", diary(id).get("diary").getAsString());
	}

	@Test
	public void withoutAnSdCardThePhotoCannotBeChosen() throws Exception {
		MyDiaryActivity diary = newDiary();
		// The storage state changes after the editor opened, so the check happens when the photo
		// is tapped.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(diary, R.id.diary_modify_photo);
		assertEquals(app.getString(R.string.strSdcardNoInsert), lastToast());
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		// Covers both a popup never shown (null) and one created but not showing.
		assertTrue(popup == null || !popup.isShowing());
	}

	// ---------------------------------------------------------------- the friend circle

	/** Find tab → the friend circle, once it shows its first diaries. */
	private FriendCircleActivity circle() throws Exception {
		MainTabActivity tabs = start(AppTest.login(backend, ME));
		click(tabs, R.id.radio_tab_find);
		click(start(AppTest.tabContent(tabs)), R.id.layout_find_first);
		Intent intent = nextStarted();
		assertEquals(FriendCircleActivity.class.getName(), started(intent));
		final FriendCircleActivity circle = start(intent);
		// Waits for the first load: either the server has no diaries, or the adapter holds more
		// than its header and footer views, i.e. at least one data row.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Without the empty-server case this wait would never end when no diaries exist.
				return backend.diaries.isEmpty() || list(circle).getAdapter().getCount() > list(circle).getHeaderViewsCount() + list(circle).getFooterViewsCount();
			}
		});
		return circle;
	}

	private static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.friend_circle_list)).getRefreshableView();
	}

	/** The shown rows, each as one of its texts. */
	private static List<String> rows(ListView list, int id) {
		// Skips header and footer positions so only data rows are read, e.g. adapter count 12 with
		// 1 header and 1 footer gives positions 1 to 10.
		List<String> rows = new ArrayList<String>();
		for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) {
			// Builds a fresh view for every position, so rows scrolled off screen are read too;
			// the views are not the ones on screen.
			rows.add(text(list.getAdapter().getView(i, null, list), id));
		}
		return rows;
	}

	private static void waitForRows(final ListView list, final int id, final List<String> expected) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list, id).equals(expected);
			}
		});
	}

	/** The row of the diary as it is laid out on the screen. */
	private static View row(ListView list, int diaryId) {
		// Only rows currently laid out count, so the diary's row must be on screen for tests to
		// click it.
		for (int i = 0; i < list.getChildCount(); i++) {
			// Child index i maps to adapter position first-visible + i; header and footer items
			// are not `DiaryBean` and are skipped.
			Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
			if (item instanceof DiaryBean && ((DiaryBean) item).id == diaryId) {
				return list.getChildAt(i);
			}
		}
		// Fails the test when the diary has no laid-out row, e.g. it scrolled away or was not
		// loaded.
		throw new AssertionError("no row for diary " + diaryId);
	}

	/** Opens the menu of my diary's row. */
	private PopupWindow menu(FriendCircleActivity circle, int diaryId) {
		// The menu button appears only on rows of my own diaries; on a friend's row it is hidden.
		row(list(circle), diaryId).findViewById(R.id.diary_card_click).performClick();
		AppTest.idle();
		PopupWindow menu = shadowOf(app).getLatestPopupWindow();
		// Checks the popup type so a stale share popup from an earlier step is not mistaken for
		// the menu.
		assertTrue(menu instanceof MenuPopupWindow && menu.isShowing());
		return menu;
	}

	@Test
	public void readMyFriendsDiaries() throws Exception {
		backend.createUser("13800000028", "secret1");
		// A diary by a user who is not a friend, which must not appear in my circle.
		backend.postDiary("13800000028", AppTest.child(backend, "13800000028", "陌生人的孩子", 3), 1, -1, "不是朋友的日记", "");
		int mine = backend.postDiary(ME, child, 1, -1, "今天学会了看钟表", "");
		int friends = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", PIC);

		FriendCircleActivity circle = circle();
		assertEquals(ME, text(circle, R.id.friend_view_name));
		ListView list = list(circle);
		// Rows are newest first, and the outsider's diary is absent.
		assertEquals(Arrays.asList("小红画了一幅画", "今天学会了看钟表"), rows(list, R.id.friend_card_estimate));
		assertEquals(Arrays.asList("小红妈妈", ME), rows(list, R.id.friend_card_name));
		View friendsRow = row(list, friends);
		assertEquals(View.VISIBLE, friendsRow.findViewById(R.id.friend_card_estimate_image).getVisibility());
		// A friend's diary gets no menu; only my own row has one.
		assertEquals(View.GONE, friendsRow.findViewById(R.id.diary_card_click).getVisibility());
		// With no likes or comments the count labels show their plain label text instead of a
		// number.
		assertEquals(app.getString(R.string.prais), text(friendsRow, R.id.diary_card_tv_up_num));
		assertEquals(app.getString(R.string.comment), text(friendsRow, R.id.diary_card_tv_comment_num));
		View myRow = row(list, mine);
		assertEquals(View.GONE, myRow.findViewById(R.id.friend_card_estimate_image).getVisibility());
		assertEquals(View.VISIBLE, myRow.findViewById(R.id.diary_card_click).getVisibility());
	}

	@Test
	public void offlineTheFriendCircleShowsWhatItLastLoaded() throws Exception {
		backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		// The first visit loads the circle while online; it is closed so the offline visit starts
		// a new activity.
		circle().finish();
		backend.postDiary(FRIEND, friendsChild, 1, -1, "小红学会了跳绳", "");
		// The diary posted above never reaches the app, so only the first load's content can be
		// shown.
		AppTest.goOffline();
		Intent intent = new Intent(app, FriendCircleActivity.class);
		FriendCircleActivity circle = start(intent);
		// Gives the failing request time to finish and post its toast.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(app.getString(R.string.common_notice_message_nonetwork), lastToast());
		// The list shows only the first load's diary, not the one posted after it.
		assertEquals(Arrays.asList("小红画了一幅画"), rows(list(circle), R.id.friend_card_estimate));
	}

	/** Drags the list down from its top, or up from its bottom, far enough to load. */
	private static void pull(PullToRefreshListView view, boolean down) {
		// An upward pull first scrolls to the last data row (count minus 1 minus footers) so the
		// list is at its bottom edge.
		if (!down) {
			ListView list = view.getRefreshableView();
			// The 100 ms idle lets the list lay out at the new position before the drag starts.
			list.setSelection(list.getAdapter().getCount() - 1 - list.getFooterViewsCount());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		// Each pair is an action and a distance; the distance also serves as the event's time
		// offset in milliseconds from `t`.
		long t = SystemClock.uptimeMillis();
		// A 390-pixel drag: down at 10, moves to 40, 60, 200 and 400, then up at 400.
		int[][] moves = { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 40 }, { MotionEvent.ACTION_MOVE, 60 }, { MotionEvent.ACTION_MOVE, 200 },
				{ MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } };
		for (int[] e : moves) {
			// Downward pulls use the distance from the top; upward ones mirror it from the bottom,
			// e.g. on a view 800 pixels high the drag runs from y 790 to y 400.
			int y = down ? e[1] : view.getHeight() - e[1];
			// Every event is at x 100 and shares the down time `t`, so the view sees one
			// continuous gesture.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 100, y, 0));
		}
		AppTest.idle();
	}

	@Test
	public void refreshTheFriendCircleAndLoadOlderDiaries() throws Exception {
		List<String> newestFirst = new ArrayList<String>();
		// Twelve diaries alternate authors: even numbers are mine, odd ones the friend's.
		for (int i = 1; i <= 12; i++) {
			backend.postDiary(i % 2 == 0 ? ME : FRIEND, i % 2 == 0 ? child : friendsChild, 1, -1, "日记" + i, "");
			// Prepending builds the expected order newest first, e.g. after the loop it runs from
			// diary 12 down to diary 1.
			newestFirst.add(0, "日记" + i);
		}
		FriendCircleActivity circle = circle();
		ListView list = list(circle);
		// The first page holds ten diaries, so diaries 2 and 1 are left for the next page.
		assertEquals(newestFirst.subList(0, 10), rows(list, R.id.friend_card_estimate));

		PullToRefreshListView view = (PullToRefreshListView) circle.findViewById(R.id.friend_circle_list);
		// Pulling up loads the older page and appends it, giving all twelve.
		pull(view, false);
		waitForRows(list, R.id.friend_card_estimate, newestFirst);

		// A thirteenth diary exists only on the server until the refresh.
		backend.postDiary(FRIEND, friendsChild, 1, -1, "日记13", "");
		newestFirst.add(0, "日记13");
		// The list must be at its top for the downward pull to count as a refresh.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		pull(view, true);
		// A refresh replaces the list with the newest page: diaries 13 down to 4, dropping the
		// older rows loaded before.
		waitForRows(list, R.id.friend_card_estimate, newestFirst.subList(0, 10));
		// The refresh indicator stops once the new page is in.
		assertFalse(view.isRefreshing());
	}

	@Test
	public void likeAndUnlikeAFriendsDiary() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		final ListView list = list(circle());
		// The row is looked up again after every change because the list may rebuild its views.
		row(list, id).findViewById(R.id.diary_card_rl_up_layout).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(row(list, id), R.id.diary_card_tv_up_num).equals("(1)");
			}
		});
		// A liked row shows the checked icon and the count "(1)"; the server row records me as the
		// liker with post type 1.
		assertEquals(R.drawable.diary_icon_up_checked, icon(row(list, id), R.id.diary_card_rl_up));
		assertEquals(1, backend.ups.size());
		assertEquals(ME, backend.ups.get(0).get("user").getAsString());
		assertEquals(1, backend.ups.get(0).get("postType").getAsInt());

		// A second tap on the same row removes the like and brings back the plain label.
		row(list, id).findViewById(R.id.diary_card_rl_up_layout).performClick();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(row(list, id), R.id.diary_card_tv_up_num).equals(app.getString(R.string.prais));
			}
		});
		assertEquals(R.drawable.diary_icon_up, icon(row(list, id), R.id.diary_card_rl_up));
		assertTrue(backend.ups.isEmpty());
	}

	@Test
	public void seeADiaryPhotoFullScreen() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", PIC);
		// The row's photo opens the preview, passing the picture URL as an extra.
		row(list(circle()), id).findViewById(R.id.friend_card_estimate_image).performClick();
		Intent intent = nextStarted();
		assertEquals(DiaryPicPreviewActivity.class.getName(), started(intent));
		assertEquals(PIC, intent.getStringExtra("Diary_Pic_Preview_Url"));
		DiaryPicPreviewActivity preview = start(intent);
		// Tapping the preview image closes it.
		click(preview, R.id.home_diary_pic_preview);
		assertTrue(preview.isFinishing());
	}

	@Test
	public void deleteOrShareMyDiary() throws Exception {
		int mine = backend.postDiary(ME, child, 1, -1, "今天学会了看钟表", "");
		backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		FriendCircleActivity circle = circle();
		ListView list = list(circle);

		// The share panel checks whether WeChat is installed; setting it first lets the share go
		// through.
		WXAPIFactory.setWXAppInstalled(true);
		// The third menu row is share; it opens an action popup with the share targets.
		menu(circle, mine).getContentView().findViewById(R.id.menu_third_row).performClick();
		AppTest.idle();
		assertTrue(shadowOf(app).getLatestPopupWindow() instanceof ActionPopupWindow);
		AppTest.shareTo(R.id.share_weixin);
		// Only the end of the shared message is checked: a share-page link with type 3 and id -1.
		assertTrue(AppTest.wechatMessage().endsWith("|http://127.0.0.1:18080/page/share?type=3&id=-1"));

		// The second menu row is delete, which asks for confirmation first.
		menu(circle, mine).getContentView().findViewById(R.id.menu_second_row).performClick();
		AppTest.idle();
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.confirm_delete_comment), text(ask.getWindow().getDecorView(), R.id.confirm_message));
		assertEquals(app.getString(R.string.cancel), text(ask.getWindow().getDecorView(), R.id.confirm_ok_btn));
		// The button with id `confirm_ok_btn` carries the cancel label, so both diaries remain.
		ask.findViewById(R.id.confirm_ok_btn).performClick();
		assertEquals(2, backend.diaries.size());

		menu(circle, mine).getContentView().findViewById(R.id.menu_second_row).performClick();
		AppTest.idle();
		// The button with id `confirm_cancel_btn` deletes; afterwards only the friend's diary is
		// listed.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_cancel_btn).performClick();
		waitForRows(list, R.id.friend_card_estimate, Arrays.asList("小红画了一幅画"));
		assertEquals(1, backend.diaries.size());
		// The diary is gone from the server list, not just hidden.
		assertNull(diary(mine));
	}

	@Test
	public void fromMyDiarysTitleToItsTask() throws Exception {
		// I finish a task (as the task in progress does), which shows in the friend circle
		backend.planTask(child, 107);
		// Logging in first sets up the session the task screen needs to post the diary.
		AppTest.home(AppTest.login(backend, ME));
		ChildTaskDetailBean task = new ChildTaskDetailBean();
		task.taskID = 107;
		task.name = "认识钟表";
		// Joining the task posts a diary for it and returns to the main tabs; that diary is the
		// first on the server.
		click(start(new Intent(app, PrepareDiaryActivity.class).putExtra("Now_Task_Detail", task)), R.id.child_diary_info_join);
		assertEquals(MainTabActivity.class.getName(), started(nextStarted()));
		int mine = backend.diaries.get(0).get("id").getAsInt();
		// A friend's diary of type 4 for task 108 and with no text, whose title shows that task's
		// name.
		int friends = backend.postDiary(FRIEND, friendsChild, 4, 108, "", "");
		ListView list = list(circle());
		// Each row's title is its task's name, newest first.
		assertEquals(Arrays.asList("种一盆豆芽", "认识钟表"), rows(list, R.id.friend_card_task_name));

		// Tapping the friend's task title starts nothing.
		row(list, friends).findViewById(R.id.friend_card_task_name).performClick();
		AppTest.idle();
		// Null means the tap queued no activity at all.
		assertNull(shadowOf(app).getNextStartedActivity());

		// Tapping my own diary's task title opens that task's description, with the task id as an
		// extra.
		row(list, mine).findViewById(R.id.friend_card_task_name).performClick();
		Intent desp = nextStarted();
		assertEquals(TaskDespActivity.class.getName(), started(desp));
		assertEquals(107, desp.getIntExtra("Task_Id", 0));

		// and from the diary of a test my child took to its evaluation
		new URL("http://127.0.0.1:18080/addanswers/json?childID=" + child + "&testID=602&answers=6021:60213,6022:60223&token="
				+ backend.users.get(ME).token).openStream().close();
		// Submitting test answers over HTTP adds a diary for the test at the end of the server's
		// list.
		int test = backend.diaries.get(backend.diaries.size() - 1).get("id").getAsInt();
		// A fresh circle is opened so the new diary is loaded.
		View title = row(list(circle()), test).findViewById(R.id.friend_card_task_name);
		assertTrue(title.isShown());
		// For a test diary the title shows the test's name, and tapping it opens the evaluation
		// for test 602.
		assertEquals("生活自理能力", ((TextView) title).getText().toString());
		title.performClick();
		Intent evaluation = nextStarted();
		assertEquals(TestEvaluationActivity.class.getName(), started(evaluation));
		assertEquals(602, evaluation.getIntExtra("Test_Id", 0));
	}

	// ---------------------------------------------------------------- comments and likes

	private void comment(String user, int diaryId, String content) {
		// A comment starts as a like row, so comments and likes draw ids from the same counter in
		// creation order.
		JsonObject row = like(user, diaryId);
		row.addProperty("content", content);
		// The row is moved from the likes list to the comments list, keeping its id, post type,
		// post id, user and time.
		backend.ups.remove(row);
		backend.comments.add(row);
	}

	private JsonObject like(String user, int diaryId) {
		// Unknown users are created first, so any number of distinct commenters or likers can be
		// added.
		if (!backend.users.containsKey(user)) {
			backend.createUser(user, "secret1");
		}
		JsonObject row = new JsonObject();
		// Each row takes the next id, so later rows always have larger ids.
		row.addProperty("id", nextRowId++);
		// Post type 1 is the type the app sent when liking a diary in
		// `likeAndUnlikeAFriendsDiary`.
		row.addProperty("postType", 1);
		row.addProperty("postID", diaryId);
		row.addProperty("user", user);
		row.addProperty("createDate", System.currentTimeMillis());
		// Every new row is a like; `comment` moves it to the comments list afterwards.
		backend.ups.add(row);
		return row;
	}

	/** The diary's comment page, opened from its row in the friend circle once both lists are in. */
	private DiaryCommentActivity comments(int diaryId) throws Exception {
		// Opens the circle anew, so the diary must be among the diaries shown there.
		row(list(circle()), diaryId).findViewById(R.id.diary_card_rl_comment_layout).performClick();
		Intent intent = nextStarted();
		assertEquals(DiaryCommentActivity.class.getName(), started(intent));
		// The page is told it was opened from the friend circle and receives the tapped diary.
		assertTrue(intent.getBooleanExtra(DiaryCommentActivity.isFromFriendKey, false));
		assertEquals(diaryId, ((DiaryBean) intent.getSerializableExtra(DiaryCommentActivity.commentAndUpKey)).id);
		final DiaryCommentActivity page = start(intent);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Both count labels gain their prefix only once their list has loaded: the comment
				// count in `diary_comment_collect_count` and the like count in
				// `diary_comment_shared_count`.
				return text(page, R.id.diary_comment_collect_count).startsWith("评论   ") && text(page, R.id.diary_comment_shared_count).startsWith("赞   ");
			}
		});
		return page;
	}

	private static ListView commentList(Activity page) {
		return ((PullToRefreshListView) page.findViewById(R.id.diary_comment_list)).getRefreshableView();
	}

	private static void waitForText(final Activity activity, final int id, final String expected) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(activity, id).equals(expected);
			}
		});
	}

	@Test
	public void readTheCommentsAndLikesOfADiary() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		// Two comments, the friend's first, then mine, and one like by the friend.
		comment(FRIEND, id, "画得真好");
		comment(ME, id, "颜色很漂亮");
		like(FRIEND, id);
		// The page opens on the comment list, newest first, so my comment leads.
		DiaryCommentActivity page = comments(id);
		ListView list = commentList(page);
		// Comments and likes are counted separately: two comments, one like.
		assertEquals("评论   2", text(page, R.id.diary_comment_collect_count));
		assertEquals("赞   1", text(page, R.id.diary_comment_shared_count));
		assertEquals(Arrays.asList("颜色很漂亮", "画得真好"), rows(list, R.id.classpool_comment_item_comment));
		assertEquals(Arrays.asList(ME, "小红妈妈"), rows(list, R.id.classpool_comment_item_name));

		// `diary_comment_prev` switches the list to likes; the indicator under
		// `diary_comment_collect_image` shows and the one under `diary_comment_share_image` hides.
		click(page, R.id.diary_comment_prev);
		assertEquals(Arrays.asList("小红妈妈"), rows(list, R.id.classpool_up_item_name));
		assertEquals(View.VISIBLE, page.findViewById(R.id.diary_comment_collect_image).getVisibility());
		assertEquals(View.INVISIBLE, page.findViewById(R.id.diary_comment_share_image).getVisibility());
		// `diary_comment_share` switches back to the comment list.
		click(page, R.id.diary_comment_share);
		assertEquals(Arrays.asList("颜色很漂亮", "画得真好"), rows(list, R.id.classpool_comment_item_comment));
	}

	@Test
	public void commentOnADiary() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		comment(FRIEND, id, "画得真好");
		DiaryCommentActivity page = comments(id);
		// The comment action opens the input panel.
		click(page, R.id.diary_comment_action_comment);
		assertEquals(View.VISIBLE, page.findViewById(R.id.diary_comment_input_panel).getVisibility());
		type(page, R.id.diary_comment_input, "颜色很漂亮");
		// Sending waits for the server, then prepends the new comment, raises the count to 2 and
		// closes the panel.
		click(page, R.id.diary_comment_send);
		waitForText(page, R.id.diary_comment_collect_count, "评论   2");
		assertEquals(Arrays.asList("颜色很漂亮", "画得真好"), rows(commentList(page), R.id.classpool_comment_item_comment));
		assertEquals(View.GONE, page.findViewById(R.id.diary_comment_input_panel).getVisibility());
		// New comments are appended on the server, so the one just sent is second.
		JsonObject sent = backend.comments.get(1);
		assertEquals("颜色很漂亮", sent.get("content").getAsString());
		assertEquals(ME, sent.get("user").getAsString());
		assertEquals(id, sent.get("postID").getAsInt());
		assertEquals(1, sent.get("postType").getAsInt());
	}

	@Test
	public void aBlankCommentIsNotSent() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		DiaryCommentActivity page = comments(id);
		click(page, R.id.diary_comment_action_comment);
		// Input of spaces only counts as blank.
		type(page, R.id.diary_comment_input, "   ");
		click(page, R.id.diary_comment_send);
		// The panel still closes, but nothing is sent and the count stays at 0.
		assertEquals(View.GONE, page.findViewById(R.id.diary_comment_input_panel).getVisibility());
		assertEquals("评论   0", text(page, R.id.diary_comment_collect_count));
		assertTrue(backend.comments.isEmpty());
	}

	/** Taps the comment row at the index (0 the newest). */
	private static void tapComment(ListView list, int index) {
		// Adapter position is headers plus index, e.g. index 1 with one header is position 2.
		int position = list.getHeaderViewsCount() + index;
		// The clicked view is the laid-out child at that position, so the row must be on screen;
		// the position also serves as the item id.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
		AppTest.idle();
	}

	@Test
	public void deleteMyOwnCommentButNotAFriends() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		comment(FRIEND, id, "画得真好");
		comment(ME, id, "颜色很漂亮");
		DiaryCommentActivity page = comments(id);
		ListView list = commentList(page);

		// Index 1 is the friend's comment; tapping it shows no dialog.
		tapComment(list, 1);
		Dialog latest = ShadowDialog.getLatestDialog();
		// Covers both no dialog ever shown and an earlier dialog that has closed.
		assertTrue(latest == null || !latest.isShowing());

		// Index 0 is my newer comment, which asks whether to delete it.
		tapComment(list, 0);
		Dialog ask = ShadowDialog.getLatestDialog();
		assertEquals(app.getString(R.string.comment_delete), text(ask.getWindow().getDecorView(), R.id.confirm_message));
		assertEquals(app.getString(R.string.dialog_cancel), text(ask.getWindow().getDecorView(), R.id.confirm_ok_btn));
		assertEquals(app.getString(R.string.dialog_ok), text(ask.getWindow().getDecorView(), R.id.confirm_cancel_btn));
		// The button with id `confirm_cancel_btn` carries the ok label and deletes the comment.
		ask.findViewById(R.id.confirm_cancel_btn).performClick();
		waitForText(page, R.id.diary_comment_collect_count, "评论   1");
		assertEquals(Arrays.asList("画得真好"), rows(list, R.id.classpool_comment_item_comment));
		// Only the friend's comment remains on the server.
		assertEquals(1, backend.comments.size());
		assertEquals(FRIEND, backend.comments.get(0).get("user").getAsString());
	}

	@Test
	public void likeAndUnlikeOnTheCommentPage() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		// One existing like by the friend before the page opens.
		like(FRIEND, id);
		DiaryCommentActivity page = comments(id);
		ListView list = commentList(page);
		// Switches to the like list before liking, so its rows can be checked.
		click(page, R.id.diary_comment_prev);

		// Liking from the page raises the count to "(2)", marks the icon selected and adds me at
		// the top of the likers.
		click(page, R.id.diary_comment_action_up);
		waitForText(page, R.id.diary_comment_up_count, "(2)");
		assertEquals(R.drawable.community_up_select, icon(page.getWindow().getDecorView(), R.id.diary_comment_up_image));
		assertEquals("赞   2", text(page, R.id.diary_comment_shared_count));
		// The newest liker is listed first.
		assertEquals(Arrays.asList(ME, "小红妈妈"), rows(list, R.id.classpool_up_item_name));
		assertEquals(2, backend.ups.size());

		// A second tap undoes the like on the server and on the page.
		click(page, R.id.diary_comment_action_up);
		waitForText(page, R.id.diary_comment_up_count, "(1)");
		assertEquals(R.drawable.community_up_normal, icon(page.getWindow().getDecorView(), R.id.diary_comment_up_image));
		assertEquals(Arrays.asList("小红妈妈"), rows(list, R.id.classpool_up_item_name));
		assertEquals(1, backend.ups.size());
	}

	@Test
	public void moreThanOnePageOfCommentsAndLikes() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		List<String> comments = new ArrayList<String>();
		List<String> likers = new ArrayList<String>();
		// Each round adds one comment by the friend and one like by a new user, so there are 12 of
		// each.
		for (int i = 1; i <= 12; i++) {
			comment(FRIEND, id, "评论" + i);
			comments.add(0, "评论" + i);
			// Liker numbers run from `13900000011` to `13900000022`; `like` creates each user.
			like("139000000" + (10 + i), id);
			likers.add(0, "139000000" + (10 + i));
		}
		DiaryCommentActivity page = comments(id);
		ListView list = commentList(page);
		PullToRefreshListView view = (PullToRefreshListView) page.findViewById(R.id.diary_comment_list);
		assertEquals(comments.subList(0, 10), rows(list, R.id.classpool_comment_item_comment));
		pull(view, false);
		waitForRows(list, R.id.classpool_comment_item_comment, comments);

		// The like list pages separately: ten first, then all twelve after a pull up.
		click(page, R.id.diary_comment_prev);
		assertEquals(likers.subList(0, 10), rows(list, R.id.classpool_up_item_name));
		pull(view, false);
		waitForRows(list, R.id.classpool_up_item_name, likers);

		// Back on the comment list, the thirteenth comment exists only on the server.
		click(page, R.id.diary_comment_share);
		comment(FRIEND, id, "评论13");
		comments.add(0, "评论13");
		// The list must be at its top for the pull down to refresh.
		list.setSelection(0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The refresh shows the newest page: comments 13 down to 4.
		pull(view, true);
		waitForRows(list, R.id.classpool_comment_item_comment, comments.subList(0, 10));
		// The label shows the server's total of 13, not the ten rows loaded.
		assertEquals("评论   13", text(page, R.id.diary_comment_collect_count));
	}

	@Test
	public void offlinePullingTheCommentsJustStops() throws Exception {
		int id = backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", "");
		comment(FRIEND, id, "画得真好");
		DiaryCommentActivity page = comments(id);
		// Going offline after the page loaded means only the pull's request fails.
		AppTest.goOffline();
		comment(FRIEND, id, "颜色很漂亮");
		PullToRefreshListView view = (PullToRefreshListView) page.findViewById(R.id.diary_comment_list);
		// A failed refresh must still end the pull.
		pull(view, true);
		// One second of main-looper time lets the failing request finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// The indicator is off and the list still shows only the first comment.
		assertFalse(view.isRefreshing());
		assertEquals(Arrays.asList("画得真好"), rows(commentList(page), R.id.classpool_comment_item_comment));
	}

	@Test
	public void theInputClosesBeforeLeaving() throws Exception {
		// Opens the comment page of a freshly posted diary, which is the only diary on the server.
		DiaryCommentActivity page = comments(backend.postDiary(FRIEND, friendsChild, 1, -1, "小红画了一幅画", ""));
		click(page, R.id.diary_comment_action_comment);
		// With the input panel open, Back first closes it and brings back the action bar, keeping
		// the page open.
		page.onBackPressed();
		assertEquals(View.GONE, page.findViewById(R.id.diary_comment_input_panel).getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.diary_comment_actions).getVisibility());
		assertFalse(page.isFinishing());
		// A second Back leaves the page.
		page.onBackPressed();
		assertTrue(page.isFinishing());

		// A new page for the same diary, to try the top-bar back button.
		page = comments(backend.diaries.get(0).get("id").getAsInt());
		click(page, R.id.diary_comment_action_comment);
		// The top-bar back closes the open input and leaves the page in one tap.
		click(page, R.id.view_top_bar_back);
		assertEquals(View.GONE, page.findViewById(R.id.diary_comment_input_panel).getVisibility());
		assertTrue(page.isFinishing());
	}
}
