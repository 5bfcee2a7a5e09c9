/*
 * Checks the main tabs and the home tab: login routing, tab switching, the child's home page with
 * its text banners, vacation carousel and task list, switching children, pull-to-refresh, the
 * menus, the quick menu and the dialog for removing a task. Each test sets up children and planned
 * tasks in the backend first, then logs in through home() so the first load already sees them. The
 * task list is read through taskRows, which skips header and footer rows, and touch input is
 * simulated with pullDown or direct item clicks at adapter positions, where the first task sits
 * after the two header rows. Results are checked on screen, in the backend's plans and in the
 * preferences read by HomePageHelper.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.start;
import static com.velrato.edu.AppTest.started;
import static com.velrato.edu.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.velrato.edu.article.ArticleIntroduceActivity;
import com.velrato.edu.article.ArticleListActivity;
import com.velrato.edu.customview.VisitDialog;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.settings.AddFollowActivity;
import com.velrato.edu.settings.ModifyBabyInfoActivity;
import com.velrato.edu.task.EduVacationActivity;
import com.velrato.edu.task.MyDiaryActivity;
import com.velrato.edu.task.TaskDespActivity;
import com.velrato.edu.task.TaskListActivity;
import com.velrato.edu.test.TestActivity;
import com.velrato.stubserver.Backend;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A3, C1–C11: the main tabs and the home tab (my child's home page, carousel, menus, quick menu). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private static final String ME = "13800000001";
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;

	@Before
	public void setUp() {
		backend = AppTest.server();
	}

	/** A child of the account, as the server holds it; returns its id. */
	private int child(String name, int schoolAge) {
		// Creates the child on the server for ME; the returned id is what backend.planTask takes.
		return AppTest.child(backend, ME, name, schoolAge);
	}

	private GuideActivity home() throws Exception {
		return AppTest.home(AppTest.login(backend, ME));
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	private static String text(GuideActivity guide, int id) {
		return text(guide.getWindow().getDecorView(), id);
	}

	private static ListView taskList(GuideActivity guide) {
		// The refreshable wrapper holds the real ListView; positions passed to it count its header
		// rows.
		return guide.childListView.getRefreshableView();
	}

	/** The task names in my list (the rows after the two header rows). */
	private static List<String> taskRows(GuideActivity guide) {
		ListView list = taskList(guide);
		ListAdapter adapter = list.getAdapter();
		List<String> rows = new ArrayList<String>();
		// Only positions between the headers and the footers hold tasks; a row with its header
		// panel shown is read by its subtitle, and any other row by its footer title.
		for (int i = list.getHeaderViewsCount(); i < adapter.getCount() - list.getFooterViewsCount(); i++) {
			View row = adapter.getView(i, null, list);
			rows.add(row.findViewById(R.id.panel_header).getVisibility() == View.VISIBLE ? text(row, R.id.panel_subtitle) : text(row, R.id.panel_footer_title));
		}
		return rows;
	}

	private static void waitForRows(final GuideActivity guide, final String... names) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The rows must match exactly and in order, so the wait holds until every planned
				// task has loaded.
				return taskRows(guide).equals(Arrays.asList(names));
			}
		});
	}

	/** The user's finger pulls the list down from its top and lets go. */
	private static void pullDown(GuideActivity guide) {
		long t = SystemClock.uptimeMillis();
		// Each pair is an action and a y position; the y also serves as the event's time offset in
		// ms, so the finger moves from 10 to 400 px within 400 ms, all at x = 100.
		for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 40 }, { MotionEvent.ACTION_MOVE, 60 },
				{ MotionEvent.ACTION_MOVE, 200 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
			guide.childListView.dispatchTouchEvent(MotionEvent.obtain(t, t + e[1], e[0], 100, e[1], 0));
		}
		// idle() lets the refresh the gesture starts run before the caller checks.
		AppTest.idle();
	}

	@Test
	public void alreadyLoggedInGoesStraightToTheMainTabs() throws Exception {
		child("小明", 3);
		AppTest.login(backend, ME);
		// Already logged in, the login screen hands over to the main tabs at once and the home tab
		// loads the child's page.
		start(new Intent(app, AllLoginActivity.class));
		Intent next = nextStarted();
		assertEquals(MainTabActivity.class.getName(), started(next));
		GuideActivity guide = AppTest.home(next);
		assertEquals("小明", HomePageHelper.getCurrentBaby(app));
		assertEquals("幼小衔接要准备什么", text(guide, R.id.text_banner_title_one));
	}

	@Test
	public void switchTabs() throws Exception {
		MainTabActivity tabs = start(AppTest.login(backend, ME));
		assertEquals(GuideActivity.class.getName(), started(AppTest.tabContent(tabs)));
		click(tabs, R.id.radio_tab_find);
		// The find tab is identified by this tag in the TabHost.
		assertEquals("tab_tag_find", tabs.getTabHost().getCurrentTabTag());
		assertEquals(FindActivity.class.getName(), started(AppTest.tabContent(tabs)));
		click(tabs, R.id.radio_tab_settings);
		assertEquals(SettingsActivity.class.getName(), started(AppTest.tabContent(tabs)));
		click(tabs, R.id.radio_tab_guide);
		assertEquals(GuideActivity.class.getName(), started(AppTest.tabContent(tabs)));
	}

	@Test
	public void seeTodaysHomePageForMyChild() throws Exception {
		int id = child("小明", 3);
		// Tasks are planned in this order, and the list shows them in the same order.
		backend.planTask(id, 107);
		backend.planTask(id, 108);
		GuideActivity guide = home();
		assertEquals("幼小衔接要准备什么", text(guide, R.id.text_banner_title_one));
		assertEquals("不只是识字和算术", text(guide, R.id.text_banner_desc_one));
		assertEquals("孩子爱发脾气", text(guide, R.id.text_banner_title_two));
		assertEquals("超市购物小当家", text(guide, R.id.text_banner_title_three));
		// The tag line joins the tags, each followed by two spaces.
		assertEquals("生活  每周4次  户外  ", text(guide, R.id.text_tags));
		waitForRows(guide, "认识钟表", "种一盆豆芽");
		assertEquals(View.VISIBLE, guide.findViewById(R.id.btn_child_add).getVisibility());
	}

	@Test
	public void visitorSeesTheHomePageOfTheSchoolAgeAndIsGatedFromTasksAndTests() throws Exception {
		// A visitor at school age 1 gets that age's home page without the add button or the
		// visitor banner, and a placeholder row where tasks would be.
		AppTest.visit(1);
		GuideActivity guide = AppTest.home(nextStarted());
		assertEquals("培养孩子的专注力", text(guide, R.id.text_banner_title_one));
		assertEquals("帮妈妈摆碗筷", text(guide, R.id.text_banner_title_three));
		assertEquals(View.GONE, guide.findViewById(R.id.btn_child_add).getVisibility());
		assertEquals(View.GONE, guide.findViewById(R.id.layout_visitor_banner).getVisibility());
		waitForRows(guide, "还没有为宝宝挑选任务，快去任务库看看吧");

		// The task and test menus are gated behind VisitDialog, while articles open for a visitor.
		click(guide, R.id.menu_item_one);
		assertEquals(VisitDialog.class.getName(), started(nextStarted()));
		click(guide, R.id.menu_item_three);
		assertEquals(VisitDialog.class.getName(), started(nextStarted()));
		click(guide, R.id.menu_item_two);
		assertEquals(ArticleListActivity.class.getName(), started(nextStarted()));
	}

	@Test
	public void offlineTheHomePageIsEmptyAndPullingDownStops() throws Exception {
		child("小明", 3);
		Intent mainTab = AppTest.login(backend, ME);
		// Going offline before the tab starts makes the first load fail, so the list's footer
		// shows the empty-tasks text and the header content stays hidden.
		AppTest.goOffline();
		GuideActivity guide = start(AppTest.tabContent((MainTabActivity) start(mainTab)));
		AppTest.idle();
		ListView list = taskList(guide);
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals(app.getString(R.string.guide_task_empty), ((TextView) ((ViewGroup) footer).getChildAt(0)).getText().toString());
		assertEquals(View.GONE, guide.findViewById(R.id.layout_header_content).getVisibility());

		pullDown(guide);
		// The refresh is given a second to fail; it must show the no-network toast and stop
		// refreshing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(app.getString(R.string.common_notice_message_nonetwork), AppTest.lastToast());
		assertFalse(guide.childListView.isRefreshing());
	}

	@Test
	public void pullDownToRefresh() throws Exception {
		int id = child("小明", 3);
		backend.planTask(id, 107);
		final GuideActivity guide = home();
		waitForRows(guide, "认识钟表");
		// A task planned after the first load appears only after a pull-down, and the refresh also
		// reloads the banners: the third banner title changes.
		backend.planTask(id, 109);
		pullDown(guide);
		waitForRows(guide, "认识钟表", "超市购物小当家");
		assertFalse(guide.childListView.isRefreshing());
		assertEquals("种一盆豆芽", text(guide, R.id.text_banner_title_three));
	}

	@Test
	public void switchToAnotherChild() throws Exception {
		backend.planTask(child("小明", 3), 107);
		final int second = child("小红", 1);
		backend.planTask(second, 102);
		final GuideActivity guide = home();
		waitForRows(guide, "认识钟表");

		// Selecting the second child reloads the tasks and banners for that child and stores its
		// id and name as the current baby.
		guide.childGallery.setSelection(1);
		waitForRows(guide, "认识颜色");
		assertEquals("入园焦虑怎么办", text(guide, R.id.text_banner_title_one));
		assertEquals(second, HomePageHelper.getCurrentSelectId(app));
		assertEquals("小红", HomePageHelper.getCurrentBaby(app));
	}

	@Test
	public void tappingAChildOnlyEditsItOnceSelected() throws Exception {
		child("小明", 3);
		child("小红", 1);
		GuideActivity guide = home();
		// Turns adapter position 1 into a child view index by subtracting the first visible
		// position.
		View unselected = guide.childGallery.getChildAt(1 - guide.childGallery.getFirstVisiblePosition());
		// Tapping an unselected child starts nothing; tapping the selected one opens its editor in
		// edit mode.
		guide.childGallery.performItemClick(unselected, 1, 1);
		assertNull(shadowOf(app).getNextStartedActivity());
		guide.childGallery.performItemClick(guide.childGallery.getSelectedView(), 0, 0);
		Intent edit = nextStarted();
		assertEquals(ModifyBabyInfoActivity.class.getName(), started(edit));
		assertTrue(edit.getBooleanExtra("Is_Edit", false));
	}

	@Test
	public void browseTheVacationCarouselAndOpenOne() throws Exception {
		child("小明", 3);
		GuideActivity guide = home();
		// One indicator per vacation with a picture, three here.
		assertEquals(3, guide.indicatorLayout.getChildCount());
		int first = guide.bannerPager.getCurrentItem();
		// The carousel advances one page every 4 s of main-looper time, and the current page's
		// indicator is the disabled one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(first + 1, guide.bannerPager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertEquals(first + 2, guide.bannerPager.getCurrentItem());
		assertFalse(guide.indicatorLayout.getChildAt(guide.currentPage).isEnabled());

		guide.bannerViews.get(guide.currentPage).findViewById(R.id.banner_img).performClick();
		Intent vacation = nextStarted();
		assertEquals(EduVacationActivity.class.getName(), started(vacation));
		// Vacation ids follow page order from 301, so for example page 2 opens vacation 303.
		assertEquals(301 + guide.currentPage, vacation.getIntExtra("Edu_Vacation_Id", 0));
	}

	@Test
	public void vacationsWithoutPicturesLeaveTheCarouselEmpty() throws Exception {
		// Every vacation gets an empty picture before the page loads.
		for (JsonElement vacation : backend.catalogue.getAsJsonArray("vacations")) {
			vacation.getAsJsonObject().addProperty("pic", "");
		}
		child("小明", 3);
		final GuideActivity guide = home();
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Waits until the vacation list has loaded, so the empty indicator row is the
				// result of the load and not of a page still loading.
				return guide.eduvacationList != null;
			}
		});
		assertEquals(0, guide.indicatorLayout.getChildCount());
		assertEquals("幼小衔接要准备什么", text(guide, R.id.text_banner_title_one));
	}

	@Test
	public void openTheHomeBanners() throws Exception {
		child("小明", 3);
		GuideActivity guide = home();
		click(guide, R.id.layout_banner_two);
		Intent article = nextStarted();
		assertEquals(ArticleIntroduceActivity.class.getName(), started(article));
		// The second banner opens article 206, and the third opens task 107 flagged with
		// Is_From_Hg_Item2.
		assertEquals(206, article.getIntExtra("Article_Id", 0));
		click(guide, R.id.layout_banner_three);
		Intent task = nextStarted();
		assertEquals(TaskDespActivity.class.getName(), started(task));
		assertEquals(107, task.getIntExtra("Task_Id", 0));
		assertTrue(task.getBooleanExtra("Is_From_Hg_Item2", false));
	}

	@Test
	public void openTaskListArticlesAndTestsFromTheMenus() throws Exception {
		child("小明", 3);
		GuideActivity guide = home();
		click(guide, R.id.menu_item_one);
		assertEquals(TaskListActivity.class.getName(), started(nextStarted()));
		click(guide, R.id.menu_item_two);
		assertEquals(ArticleListActivity.class.getName(), started(nextStarted()));
		click(guide, R.id.menu_item_three);
		assertEquals(TestActivity.class.getName(), started(nextStarted()));
	}

	@Test
	public void openATaskFromMyList() throws Exception {
		int id = child("小明", 3);
		backend.planTask(id, 108);
		backend.planTask(id, 107);
		GuideActivity guide = home();
		// Planned as 108 then 107, so positions 2 and 3 hold 种一盆豆芽 and 认识钟表.
		waitForRows(guide, "种一盆豆芽", "认识钟表");
		ListView list = taskList(guide);
		// Position 1 is a header row and opens nothing; position 3 is the second task, 107.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(app).getNextStartedActivity());
		list.performItemClick(null, 3, 3);
		Intent task = nextStarted();
		assertEquals(TaskDespActivity.class.getName(), started(task));
		assertEquals(107, task.getIntExtra("Task_Id", 0));
	}

	/** Long-presses my second task and returns the dialog that asks. */
	private ShadowDialog longPressSecondTask(GuideActivity guide) {
		ListView list = taskList(guide);
		// Calls the long-click listener directly with no view; position 3 is the second task row.
		list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
		AppTest.idle();
		return shadowOf(ShadowDialog.getLatestDialog());
	}

	@Test
	public void removeATaskFromMyPlanByLongPress() throws Exception {
		int id = child("小明", 3);
		backend.planTask(id, 107);
		backend.planTask(id, 108);
		GuideActivity guide = home();
		waitForRows(guide, "认识钟表", "种一盆豆芽");
		ShadowDialog dialog = longPressSecondTask(guide);
		assertEquals("您将删除此任务，是否确定？", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.confirm_message));
		// The confirm_cancel_btn button carries the confirm label and removes the task from the
		// plan on the server.
		View yes = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_cancel_btn);
		assertEquals(app.getString(R.string.confirm), ((TextView) yes).getText().toString());
		yes.performClick();
		waitForRows(guide, "认识钟表");
		assertEquals(1, backend.plans.size());
		// Only the first planned task, 107, is left.
		assertEquals(107, backend.plans.get(0).get("taskID").getAsInt());
		assertTrue(dialog.hasBeenDismissed());
	}

	@Test
	public void theDismissingButtonKeepsTheTask() throws Exception {
		int id = child("小明", 3);
		backend.planTask(id, 107);
		backend.planTask(id, 108);
		GuideActivity guide = home();
		waitForRows(guide, "认识钟表", "种一盆豆芽");
		ShadowDialog dialog = longPressSecondTask(guide);
		// The confirm_ok_btn button only dismisses the dialog; both plans and both rows stay.
		ShadowDialog.getLatestDialog().findViewById(R.id.confirm_ok_btn).performClick();
		AppTest.idle();
		assertTrue(dialog.hasBeenDismissed());
		assertEquals(2, backend.plans.size());
		assertEquals(Arrays.asList("认识钟表", "种一盆豆芽"), taskRows(guide));
	}

	@Test
	public void quickMenuWritesADiaryOrAddsAFollower() throws Exception {
		child("小明", 3);
		GuideActivity guide = home();
		click(guide, R.id.btn_child_add);
		Intent plus = nextStarted();
		assertEquals(PlusDialogActivity.class.getName(), started(plus));

		PlusDialogActivity menu = start(plus);
		// Choosing the diary entry opens the diary with Is_Loading false and finishes the menu, so
		// the same intent is started again for each case below.
		click(menu, R.id.layout_plus_dialog);
		Intent diary = nextStarted();
		assertEquals(MyDiaryActivity.class.getName(), started(diary));
		assertFalse(diary.getBooleanExtra("Is_Loading", true));
		assertTrue(menu.isFinishing());

		menu = start(plus);
		// The other entry opens the add-follower screen.
		click(menu, R.id.layout_close_dialog);
		assertEquals(AddFollowActivity.class.getName(), started(nextStarted()));

		menu = start(plus);
		// A touch down at (5, 5) closes the menu without starting anything.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertTrue(menu.isFinishing());
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void askedToAddABabyWhenIHaveNone() throws Exception {
		// With no child on the account, the home tab asks to add one: the editor opens in add mode
		// and is told the list of children is empty.
		start(AppTest.tabContent((MainTabActivity) start(AppTest.login(backend, ME))));
		Intent add = nextStarted();
		assertEquals(ModifyBabyInfoActivity.class.getName(), started(add));
		assertFalse(add.getBooleanExtra("Is_Edit", true));
		assertTrue(add.getBooleanExtra("Is_Children_Empty", false));
	}

	@Test
	public void aRejectedTokenSendsMeBackToLogIn() throws Exception {
		child("小明", 3);
		GuideActivity guide = home();
		// After reset the backend rejects the token the app holds, so the next request, the
		// pull-down refresh, sends the user back to the main tabs with Exit_Type 1 and the
		// outdated-login toast.
		backend.reset();
		pullDown(guide);
		Intent back = nextStarted();
		assertEquals(MainTabActivity.class.getName(), started(back));
		assertEquals(1, back.getIntExtra("Exit_Type", 0));
		assertEquals(app.getString(R.string.tips_outdate), AppTest.lastToast());
	}
}
