/*
 * Drives the baby-profile screens end to end under Robolectric against the stub backend. Each test
 * seeds children straight into the backend's list with child(), logs in, and opens the list or the
 * editor. It then acts through typed text, taps, wheel pickers, popups and dialogs. Results are
 * checked on screen, in the JSON the backend stores, and in the app's local cache and preferences.
 * Loading and saving finish asynchronously, so most steps are followed by AppTest.idle or a
 * waitUntil on a Callable such as names() or finished().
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
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.customview.VisitDialog;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.settings.BabyListActivity;
import com.velrato.edu.settings.ChooseSchoolAgeActivity;
import com.velrato.edu.settings.ModifyBabyInfoActivity;
import com.velrato.edu.settings.OpenAlbum;
import com.velrato.edu.settings.ShowImageActivity;
import com.velrato.edu.wheel.WheelView;
import com.velrato.stubserver.Backend;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** D1–D7: my babies' profiles, from Settings → 宝宝管理 and the home tab: add, edit, photo, visitor, list, delete, default baby. */
@RunWith(RobolectricTestRunner.class)
public class BabyTest {
	/**
	 * The one account every test signs in as; it is also written into each seeded child's parent
	 * field.
	 */
	private static final String ME = "13800000001";
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;

	@Before
	public void setUp() {
		// The account is created before each test so that AppTest.login and the child() helper,
		// which reads its id from backend.users, can find it.
		backend = AppTest.server();
		backend.createUser(ME, "secret1");
	}

	/** A baby of mine as the server holds it (大班, born 2020-03-05, 男, A, 妈妈). */
	private JsonObject child(String name, String realName) throws Exception {
		JsonObject child = new JsonObject();
		// The id is 500 plus the number of children already held, so the first seeded baby gets
		// 500 and the second 501.
		child.addProperty("id", 500 + backend.children.size());
		child.addProperty("userID", backend.users.get(ME).id);
		child.addProperty("childName", name);
		JsonObject age = new JsonObject();
		age.addProperty("value", 3);
		age.addProperty("name", "大班");
		child.add("schoolAge", age);
		// Gender 1 is shown as 男 in the editor, and the add test stores 女 as 2.
		child.addProperty("gender", 1);
		// Birthday is sent as epoch milliseconds parsed in the default time zone, which the editor
		// formats back as 2020-03-05.
		child.addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse("2020-03-05").getTime());
		child.addProperty("blood", 1);
		child.addProperty("picture", "");
		child.addProperty("relation", "妈妈");
		child.addProperty("childType", 1);
		child.addProperty("parent", ME);
		child.addProperty("realName", realName);
		child.addProperty("schoolName", "阳光幼儿园");
		// Adding to the backend's list makes the baby part of the next child-list answer; the
		// returned object lets a test change fields later, as the realName and birthday tests do.
		backend.children.add(child);
		return child;
	}

	/** Logs in and opens Settings → 宝宝管理. */
	private BabyListActivity babyList() throws Exception {
		AppTest.login(backend, ME);
		// The settings row with this id opens baby management; nextStarted returns the intent that
		// tap fired, which is then started.
		click(start(new Intent(app, SettingsActivity.class)), R.id.layout_notification_settings);
		return start(nextStarted());
	}

	/** The add page, which the baby list opens at once when I have no baby. */
	private ModifyBabyInfoActivity addPage() throws Exception {
		// With no baby, the list starts the add page for a result at once, so the pending intent
		// is taken instead of tapping anything.
		return start(shadowOf(babyList()).getNextStartedActivityForResult().intent);
	}

	private static ListView rows(BabyListActivity list) {
		return (ListView) list.findViewById(R.id.baby_list_view);
	}

	private static Callable<Boolean> names(final ListView rows, final String... names) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Both the adapter count and the laid-out child count must equal the expected
				// names, so the check passes only once the rows are actually drawn, not merely
				// once data has arrived.
				if (rows.getAdapter().getCount() != names.length || rows.getChildCount() != names.length) {
					return false;
				}
				for (int i = 0; i < names.length; i++) {
					// Names are compared in order, so "小明", "小红" fails if the list shows them
					// reversed.
					if (!names[i].equals(text(rows.getChildAt(i), R.id.listitem_child_name))) {
						return false;
					}
				}
				return true;
			}
		};
	}

	private static Callable<Boolean> finished(final Activity activity) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// The editor finishes after a successful save, which completes asynchronously, so
				// tests poll this in waitUntil rather than checking once.
				return activity.isFinishing();
			}
		};
	}

	/** The editor as the home tab's gallery opens it for my (first) baby. */
	private ModifyBabyInfoActivity editFromHome() throws Exception {
		// Carries the same extras the home gallery sends: edit mode, the first child
		// CacheStore.getChildList returns for argument 0, and the flag to refresh the baby list.
		return start(new Intent(app, ModifyBabyInfoActivity.class).putExtra("Is_Edit", true)
				.putExtra("Edit_Value", CacheStore.getChildList(app, 0).get(0)).putExtra("Is_Fresh_Baby_List", true));
	}

	/** Taps the row's front view, as a finger would; returns the editor intent the list starts for a result. */
	private static Intent tapRow(BabyListActivity list, int position) {
		((ViewGroup) rows(list).getChildAt(position)).getChildAt(1).performClick();
		// The click goes to the row's second child view. Idling lets the list handle it before the
		// started-for-result intent is read; if nothing was started,
		// getNextStartedActivityForResult returns null and reading .intent throws.
		AppTest.idle();
		return shadowOf(list).getNextStartedActivityForResult().intent;
	}

	/** Taps the field's row and returns the picker dialog it opens. */
	private static Dialog picker(Activity page, int id) throws Exception {
		// The previous latest dialog is remembered so the wait can tell a newly opened picker from
		// an older dialog still registered.
		final Dialog before = ShadowDialog.getLatestDialog();
		click(page, id);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Passes only when a different dialog has become the latest and it is showing.
				return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	/** Drags the wheel up by some items, slowly (no fling), as a finger would, and lets it settle. */
	private static void drag(WheelView wheel, int items) {
		// The touch starts at the wheel's centre and moves straight up.
		float x = wheel.getWidth() / 2f;
		float y = wheel.getHeight() / 2f;
		// The drag distance is the item count times the first item view's height; for example 3
		// items of 40 px give 120 px, which assumes all items are the same height.
		float dy = items * wheel.getChildAt(0).getHeight();
		// Down is at t, the moves at t+100 and t+200, then a move and up at t+1000 in the same
		// place. The 800 ms rest at the end keeps the release velocity near zero, so the wheel
		// settles on the target rather than flinging past it.
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y - dy / 2, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - dy, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - dy, 0));
		// Idling lets the wheel finish settling before the caller confirms.
		AppTest.idle();
	}

	/** Picks the date on the birthday wheels and confirms. */
	private static void pickDate(Activity page, int year, int month, int day) throws Exception {
		Dialog dialog = picker(page, R.id.modify_babyinfo_birthday_text);
		WheelView years = (WheelView) dialog.findViewById(R.id.year_wheel);
		// The year wheel is indexed from the year shown at item 0, so the index is the wanted year
		// minus that first year. For example, if item 0 reads 1990, then 2020 gives index 50.
		// Month and day wheels start at 1, so their index is the value minus one.
		years.setSelection(year - Integer.parseInt(((TextView) years.getAdapter().getView(0, null, years)).getText().toString()));
		((WheelView) dialog.findViewById(R.id.month_wheel)).setSelection(month - 1);
		((WheelView) dialog.findViewById(R.id.day_wheel)).setSelection(day - 1);
		// Confirming writes the date into the birthday field only when it is accepted;
		// aBirthdayAfterTodayIsRefused shows a refused date leaving the field unchanged.
		dialog.findViewById(R.id.confirm_button).performClick();
		AppTest.idle();
	}

	/** Opens the field's wheel, moves it by some items and confirms. */
	private static void choose(Activity page, int id, int items) throws Exception {
		Dialog dialog = picker(page, id);
		// With 0 items the wheel is not touched, so the confirm takes its initial entry; in the
		// add test that makes the relation 爸爸.
		if (items > 0) {
			drag((WheelView) dialog.findViewById(R.id.id_wheel_picker), items);
		}
		dialog.findViewById(R.id.id_picker_confirm).performClick();
		AppTest.idle();
	}

	private static String notice() {
		// Validation errors appear in a notice dialog rather than a toast, so the message is read
		// from the latest dialog's decor view.
		return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.notice_message);
	}

	@Test
	public void seeMyBabiesFromSettings() throws Exception {
		child("小明", "张小明");
		child("小红", "张小红");
		BabyListActivity list = babyList();
		// Both seeded babies must appear as rows, in the order the backend holds them.
		waitUntil(names(rows(list), "小明", "小红"));
	}

	@Test
	public void addABabyWithEveryField() throws Exception {
		BabyListActivity list = babyList();
		// A user with no baby is sent straight to the add page, so the list itself is never
		// tapped.
		Intent addIntent = shadowOf(list).getNextStartedActivityForResult().intent;
		ModifyBabyInfoActivity add = start(addIntent);
		// The title reading the add-baby string confirms the page opened in add mode rather than
		// edit mode.
		assertEquals(app.getString(R.string.add_baby), text(add, R.id.modify_babyinfo_title_text));
		type(add, R.id.name_edit, "小明");
		pickDate(add, 2020, 3, 5);
		assertEquals("2020-03-05", text(add, R.id.modify_babyinfo_birthday_text));
		// One item down on the gender wheel gives 女, which the server stores as gender 2 below.
		choose(add, R.id.modify_babyinfo_gender_text, 1);
		assertEquals("女", text(add, R.id.modify_babyinfo_gender_text));
		// Three items down on the blood wheel ends on the entry the server stores as 4.
		choose(add, R.id.modify_babyinfo_blood_text, 3);
		// Two items down on the school-age wheel gives 大班.
		choose(add, R.id.modify_babyinfo_school_age_text, 2);
		choose(add, R.id.modify_babyinfo_relation_text, 0);
		type(add, R.id.real_name_edit, "张小明");
		type(add, R.id.school_edit, "阳光幼儿园");
		click(add, R.id.modify_babyinfo_submit_button);
		waitUntil(finished(add));
		// A saved editor reports result code 2; the same code is later handed back to the list so
		// that it reloads.
		assertEquals(2, shadowOf(add).getResultCode());

		JsonObject child = backend.children.get(0);
		assertEquals("小明", child.get("childName").getAsString());
		assertEquals(2, child.get("gender").getAsInt());
		assertEquals(4, child.get("blood").getAsInt());
		assertEquals("大班", child.getAsJsonObject("schoolAge").get("name").getAsString());
		assertEquals("爸爸", child.get("relation").getAsString());
		assertEquals("张小明", child.get("realName").getAsString());
		assertEquals("阳光幼儿园", child.get("schoolName").getAsString());
		// The newly added baby becomes the current baby, and the guide-fresh flag is set.
		assertEquals(child.get("id").getAsInt(), HomePageHelper.getCurrentBabyId(app));
		assertTrue(HomePageHelper.getGuideFreshState(app));
		// Robolectric does not deliver activity results by itself, so the add page's result is
		// handed back to the list, which then reloads its rows.
		shadowOf(list).receiveResult(addIntent, 2, null);
		waitUntil(names(rows(list), "小明"));
	}

	@Test
	public void editABabySendsOnlyWhatChanged() throws Exception {
		JsonObject child = child("小明", "张小明");
		child("小红", "张小红");
		BabyListActivity list = babyList();
		ListView rows = rows(list);
		waitUntil(names(rows, "小明", "小红"));
		// The first row opens the editor preloaded with that baby's fields, as the following
		// assertions check.
		Intent editIntent = tapRow(list, 0);
		ModifyBabyInfoActivity edit = start(editIntent);
		assertEquals("2020-03-05", text(edit, R.id.modify_babyinfo_birthday_text));
		assertEquals("男", text(edit, R.id.modify_babyinfo_gender_text));
		assertEquals("大班", text(edit, R.id.modify_babyinfo_school_age_text));
		assertEquals("妈妈", text(edit, R.id.modify_babyinfo_relation_text));
		assertEquals("张小明", text(edit, R.id.real_name_edit));

		child.addProperty("realName", "王小明"); // changed meanwhile on another phone
		// Only the nickname is changed in the editor.
		type(edit, R.id.name_edit, "明明");
		click(edit, R.id.modify_babyinfo_submit_button);
		waitUntil(finished(edit));
		assertEquals(2, shadowOf(edit).getResultCode());
		assertEquals("明明", child.get("childName").getAsString());
		// The server keeps the realName written elsewhere, so the save carried only the changed
		// nickname; resending the stale 张小明 would have overwritten it.
		assertEquals("王小明", child.get("realName").getAsString());

		// Returning the editor's result to the list makes it reload and show the new nickname.
		shadowOf(list).receiveResult(editIntent, 2, null);
		waitUntil(names(rows, "明明", "小红"));
	}

	/** Writes a small JPEG picture to the file, as the camera or the cropper would. */
	private static void picture(File file) throws Exception {
		// The target folder may not exist yet on the emulated storage, so it is created first.
		file.getParentFile().mkdirs();
		// A black 120×120 RGB image is enough: only a readable JPEG file matters, and its first
		// bytes FF D8 are checked after upload.
		ImageIO.write(new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB), "jpg", file);
	}

	/** The device's storage: mounted with room enough. */
	private static void storage() {
		// Avatar actions need mounted external storage; the StatFs stats register 100000 blocks
		// total, free and available so any free-space check passes.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
	}

	/** A picture in the device's album (DCIM/Camera), as a camera app saves it; returns its file. */
	private File albumPicture() throws Exception {
		ContentValues row = new ContentValues();
		row.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
		row.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/Camera");
		// Inserting into MediaStore assigns the file path; querying the new row's DATA column
		// reads that path back so a real file can be written there.
		Cursor inserted = app.getContentResolver().query(app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row),
				new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		// The cursor holds the one inserted row; moveToNext positions on it before the column is
		// read.
		inserted.moveToNext();
		File file = new File(inserted.getString(0));
		inserted.close();
		// Writing the file after the insert lets the album find an actual image behind its media
		// row.
		picture(file);
		return file;
	}

	/** Taps the avatar and then the popup's button. */
	private static void avatarOption(Activity page, int button) {
		click(page, R.id.modify_babyinfo_avatar_image);
		// The avatar tap shows a PopupWindow rather than a dialog, so the latest popup registered
		// with the application shadow is used.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(button).performClick();
		AppTest.idle();
	}

	@Test
	public void giveTheBabyAPhotoFromTheAlbumOrTheCamera() throws Exception {
		// Storage must be mounted before the avatar tap, or the popup is replaced by a toast, as
		// photoNeedsStorageAndACroppedPicture shows.
		storage();
		JsonObject child = child("小明", "张小明");
		BabyListActivity list = babyList();
		waitUntil(names(rows(list), "小明"));
		ModifyBabyInfoActivity edit = start(tapRow(list, 0));

		// the album: folders, then a folder's pictures; the tapped one goes to the cropper
		File inAlbum = albumPicture();
		// The popup's second button opens the album.
		avatarOption(edit, R.id.btnFunction2);
		final OpenAlbum album = start(nextStarted());
		final ListView folders = (ListView) album.findViewById(R.id.folder_list);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The folder list loads asynchronously; with one picture inserted, exactly one
				// folder is expected.
				return folders.getAdapter() != null && folders.getChildCount() == 1;
			}
		});
		// The folder is named after the last segment of DCIM/Camera.
		assertEquals("Camera", text(folders.getChildAt(0), R.id.homework_imagefolder_name));
		folders.performItemClick(folders.getChildAt(0), 0, 0);
		ShowImageActivity images = start(nextStarted());
		// The album closes as soon as it opens a folder's picture grid.
		assertTrue(album.isFinishing());
		GridView grid = (GridView) images.findViewById(R.id.showimage_grid);
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		// The picture grid closes too, and its choice reaches the editor, which starts the cropper
		// for a result.
		assertTrue(images.isFinishing());
		ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		// The cropper receives the album file's URI.
		assertEquals(Uri.fromFile(inAlbum), crop.intent.getData());
		// Cancelling the crop leaves the editor open without a photo, so the camera path can be
		// tried next.
		shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_CANCELED, null);

		// the camera: it writes the photo where the app asks, then the cropper writes its output
		avatarOption(edit, R.id.btnFunction1);
		// The popup's first button starts image capture for a result, naming the file to write in
		// EXTRA_OUTPUT.
		ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The photo is written to the path the capture intent asked for, as a camera app would,
		// before RESULT_OK is reported.
		picture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
		crop = shadowOf(edit).getNextStartedActivityForResult();
		// The cropper is fed the camera's output URI.
		assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
		// The cropped picture is written to the path in the crop intent's "output" extra, and an
		// OK result with an empty intent is returned.
		picture(new File(((Uri) crop.intent.getParcelableExtra("output")).getPath()));
		shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

		click(edit, R.id.modify_babyinfo_submit_button);
		waitUntil(finished(edit));
		// The save uploads the picture, and the server records an address on the stub server
		// itself.
		String url = child.get("picture").getAsString();
		assertTrue(url, url.startsWith("http://127.0.0.1:18080/"));
		InputStream in = new URL(url).openStream();
		// The bytes 0xFF then 0xD8 open every JPEG, so the served file is the uploaded picture's
		// data.
		assertEquals(0xFF, in.read());
		assertEquals(0xD8, in.read());
		in.close();
	}

	@Test
	public void photoNeedsStorageAndACroppedPicture() throws Exception {
		child("小明", "张小明");
		AppTest.login(backend, ME);
		ModifyBabyInfoActivity edit = editFromHome();
		// With storage removed, the avatar tap shows a toast instead of the popup.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		click(edit, R.id.modify_babyinfo_avatar_image);
		assertEquals(app.getString(R.string.strSdcardNoInsert), AppTest.lastToast());

		storage();
		avatarOption(edit, R.id.btnFunction1);
		ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
		picture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
		shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
		// The crop reports OK without ever writing its output file, which makes the editor show
		// the photo-copy-failure toast.
		shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		assertEquals(app.getString(R.string.photo_copy_fail), AppTest.lastToast());
	}

	@Test
	public void aVisitorHasNoBabyListButEditsTheLocalBaby() throws Exception {
		// The register button starts the visitor path at the school-age chooser.
		click(start(new Intent(app, AllLoginActivity.class)), R.id.btn_register);
		final ListView ages = start(nextStarted()).findViewById(R.id.school_age_list_view);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The chooser is ready once its adapter holds four ages.
				return ages.getAdapter() != null && ages.getAdapter().getCount() == 4;
			}
		});
		// Position 1 is the age later read back from the cache as 中班.
		ages.performItemClick(null, 1, 1);
		// Consumes the screen started after the choice, so the next nextStarted returns the
		// settings tap's intent.
		nextStarted();
		click(start(new Intent(app, SettingsActivity.class)), R.id.layout_notification_settings);
		// For a visitor, baby management opens VisitDialog instead of the baby list.
		assertEquals(VisitDialog.class.getName(), nextStarted().getComponent().getClassName());
		ModifyBabyInfoActivity edit = editFromHome();
		// A visitor's local baby starts with the nickname 宝宝.
		assertEquals("宝宝", text(edit, R.id.name_edit));
		type(edit, R.id.name_edit, "豆豆");
		click(edit, R.id.modify_babyinfo_submit_button);
		// A visitor's save is checked without waiting: it finishes the editor at once and keeps
		// the baby only in the local cache, never on the backend.
		assertTrue(edit.isFinishing());
		assertEquals(app.getString(R.string.Notice_Saved), AppTest.lastToast());
		assertEquals("豆豆", CacheStore.getChildList(app, 0).get(0).childName);
		assertEquals("中班", CacheStore.getChildList(app, 0).get(0).schoolAgeName);
		assertTrue(HomePageHelper.getGuideFreshState(app));
		assertTrue(backend.children.isEmpty());
	}

	@Test
	public void deleteABabyBySwipingItsRow() throws Exception {
		child("小明", "张小明");
		child("小红", "张小红");
		BabyListActivity list = babyList();
		ListView rows = rows(list);
		waitUntil(names(rows, "小明", "小红"));
		// Swipes row 0 open, taps its delete button, and returns the confirm dialog that appears.
		Dialog dialog = AppTest.swipeAndDelete(rows, 0, R.id.listitem_child_delete_button);
		assertEquals("您将删除宝宝小明，是否确定？", text(dialog.getWindow().getDecorView(), R.id.confirm_message));
		// The button with the ok id is labelled 取消 and the one with the cancel id is labelled 确定,
		// so tapping the ok id keeps both babies.
		assertEquals("取消", text(dialog.getWindow().getDecorView(), R.id.confirm_ok_btn));
		dialog.findViewById(R.id.confirm_ok_btn).performClick();
		AppTest.idle();
		assertFalse(dialog.isShowing());
		assertEquals(2, backend.children.size());

		dialog = AppTest.swipeAndDelete(rows, 0, R.id.listitem_child_delete_button);
		assertEquals("确定", text(dialog.getWindow().getDecorView(), R.id.confirm_cancel_btn));
		// The button with the cancel id, labelled 确定, is the one that deletes.
		dialog.findViewById(R.id.confirm_cancel_btn).performClick();
		waitUntil(names(rows, "小红"));
		assertEquals(1, backend.children.size());
		assertEquals("小红", backend.children.get(0).get("childName").getAsString());
		// The cached child list read with argument 1 also drops to one baby.
		assertEquals(1, CacheStore.getChildList(app, 1).size());
		assertTrue(HomePageHelper.getGuideFreshState(app));
		// Row 0 now opens 小红's editor, so the adapter data was rebuilt and not just a view
		// removed.
		assertEquals("小红", ((ChildBean) tapRow(list, 0).getSerializableExtra("Edit_Value")).childName);
	}

	@Test
	public void leavingAddBabyWithNoneGivesADefaultBabyOfTheChosenSchoolAge() throws Exception {
		AppTest.login(backend, ME);
		// Add mode with Is_Children_Empty opens the page as it appears for a user with no baby.
		Intent intent = new Intent(app, ModifyBabyInfoActivity.class).putExtra("Is_Edit", false).putExtra("Is_Children_Empty", true);
		// The right title text leaves without adding anything and leads to the school-age chooser.
		click(start(intent), R.id.right_title_text);
		ChooseSchoolAgeActivity choose = start(nextStarted());
		final ListView ages = (ListView) choose.findViewById(R.id.school_age_list_view);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return ages.getAdapter() != null && ages.getAdapter().getCount() == 4;
			}
		});
		// Back is refused here with a toast, and the chooser stays open.
		choose.onBackPressed();
		assertEquals(app.getString(R.string.choose_school_age_message_not_back), AppTest.lastToast());
		assertFalse(choose.isFinishing());

		// Position 2 creates a default baby 宝宝 whose schoolAge value is 3, then opens the main
		// tabs.
		ages.performItemClick(null, 2, 2);
		assertEquals(MainTabActivity.class.getName(), nextStarted().getComponent().getClassName());
		JsonObject child = backend.children.get(0);
		assertEquals("宝宝", child.get("childName").getAsString());
		assertEquals(3, child.getAsJsonObject("schoolAge").get("value").getAsInt());
		assertTrue(HomePageHelper.getGuideFreshState(app));
	}

	/** The picker opens at a later birthday the server holds (entered elsewhere); a later date confirmed on it is refused, on any day. */
	@Test
	public void aBirthdayAfterTodayIsRefused() throws Exception {
		// The stored birthday is moved to 2099-01-01, so the year wheel can reach 2099.
		child("小明", "张小明").addProperty("birthday", new SimpleDateFormat("yyyy-MM-dd").parse("2099-01-01").getTime());
		BabyListActivity list = babyList();
		waitUntil(names(rows(list), "小明"));
		ModifyBabyInfoActivity edit = start(tapRow(list, 0));
		pickDate(edit, 2099, 1, 2);
		assertEquals(app.getString(R.string.birthday_later_today), AppTest.lastToast());
		// The refused date leaves the field showing the stored birthday.
		assertEquals("2099-01-01", text(edit, R.id.modify_babyinfo_birthday_text));
	}

	@Test
	public void nicknameAndRelationAreRequired() throws Exception {
		ModifyBabyInfoActivity add = addPage();
		type(add, R.id.name_edit, "小明");
		type(add, R.id.real_name_edit, "张小明");
		// The clear button empties only the nickname; the real name is kept.
		click(add, R.id.modify_babyinfo_clear_name_button);
		assertEquals("张小明", text(add, R.id.real_name_edit));
		click(add, R.id.modify_babyinfo_submit_button);
		assertEquals(app.getString(R.string.did_error_child_nick_blank), notice());
		type(add, R.id.name_edit, "小明");
		// The nickname is restored and a school age confirmed at its first entry; the relation is
		// still unset, so the next submit fails on it.
		choose(add, R.id.modify_babyinfo_school_age_text, 0);
		click(add, R.id.modify_babyinfo_submit_button);
		assertEquals(app.getString(R.string.did_error_child_relation_blank), notice());
		assertFalse(add.isFinishing());
		// No failed submit reaches the backend.
		assertTrue(backend.children.isEmpty());
	}

	@Test
	public void savingAnUnchangedBabyIsRefused() throws Exception {
		child("小明", "张小明");
		BabyListActivity list = babyList();
		waitUntil(names(rows(list), "小明"));
		ModifyBabyInfoActivity edit = start(tapRow(list, 0));
		click(edit, R.id.modify_babyinfo_submit_button);
		// Submitting with nothing changed shows the did_error_child_photo_blank notice and keeps
		// the editor open.
		assertEquals(app.getString(R.string.did_error_child_photo_blank), notice());
		assertFalse(edit.isFinishing());
	}
}
