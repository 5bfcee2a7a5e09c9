/*
 * Drives the task screens against the stub backend: the library list with its filters and search,
 * a task's description and full detail, adding and starting a task, the in-progress screen,
 * related tasks and the chooser opened after an evaluation. setUp registers a user with one child,
 * logs in and waits until the home screen has selected that child, so each screen loads the six
 * tasks of that school age. Results of child screens are handed back by hand with receiveResult.
 * The backend's plans list is read to check each step's status: 1 after adding, 2 after starting,
 * 3 after finishing.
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
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.support.v4.view.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.edu.article.RelatedArticleActivity;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.customview.FilterDialogActivity;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.task.ChooseTaskActivity;
import com.velrato.edu.task.DiaryPicPreviewActivity;
import com.velrato.edu.task.MyDiaryActivity;
import com.velrato.edu.task.PrepareDiaryActivity;
import com.velrato.edu.task.RelatedTaskActivity;
import com.velrato.edu.task.SearchTaskActivity;
import com.velrato.edu.task.TaskDespActivity;
import com.velrato.edu.task.TaskDetailActivity;
import com.velrato.edu.task.TaskListActivity;
import com.velrato.edu.task.TaskPicPreviewActivity;
import com.velrato.edu.test.RelatedTestActivity;
import com.velrato.edu.webview.WebViewActivity;
import com.velrato.stubserver.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;

/** E1–E11: the task library (browse, filter, search), a task's description and detail, joining, doing and finishing it. */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {
	private static final String ME = "13800000001";
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;
	private int child;
	private GuideActivity guide;

	/** I am logged in on the home tab, with my child 小明 in 大班 (the catalogue's six tasks of that school age). */
	@Before
	public void setUp() throws Exception {
		backend = AppTest.server();
		Backend.User me = backend.createUser(ME, "secret1");
		// Kept equal to the id in the JSON below, since plan() and the wait at the end of setUp
		// both compare against 1000.
		child = 1000;
		backend.children.add(JsonParser.parseString("{\"id\": 1000, \"userID\": " + me.id + ", \"childName\": \"小明\", "
				+ "\"schoolAge\": {\"value\": 3, \"name\": \"大班\"}, \"gender\": 1, \"blood\": 1, \"childType\": 1, \"parent\": \"" + ME + "\", "
				+ "\"birthday\": null, \"picture\": null, \"relation\": null, \"realName\": null, \"schoolName\": null}").getAsJsonObject());
		// The login intent opens MainTabActivity; the intent behind its current tab is then
		// started on its own to get the home screen, kept as guide for the menu taps.
		ShadowTabHost host = shadowOf(((MainTabActivity) start(AppTest.login(backend, ME))).getTabHost());
		guide = start(((ShadowTabHost.ShadowTabSpec) Shadow.extract(host.getCurrentTabSpec())).getContentAsIntent());
		// The home screen selects the current child after start-up; screens that load tasks need
		// child 1000 selected first.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return HomePageHelper.getCurrentSelectId(app) == 1000;
			}
		});
	}

	/** The rows a list shows (between its header and footer rows), each by the text of the given view. */
	private static List<String> rows(AbsListView list, int id) {
		ListAdapter adapter = list.getAdapter();
		// Only a ListView has header and footer rows; for a GridView both counts are zero and
		// every adapter row counts.
		int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
		int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
		List<String> rows = new ArrayList<String>();
		for (int i = headers; i < adapter.getCount() - footers; i++) {
			// getView with no recycled view builds each row anew, so rows off screen are read too
			// and the list's own children are left alone.
			rows.add(text(adapter.getView(i, null, list), id));
		}
		return rows;
	}

	/**
	 * Polls until the task names match the given order exactly, which covers both a first load
	 * finishing and a filter or search taking effect.
	 */
	private static void waitForRows(final AbsListView list, final String... names) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list, R.id.task_name).equals(Arrays.asList(names));
			}
		});
	}

	/** Taps the row showing the text. */
	private static void tapRow(AbsListView list, int id, String text) {
		// indexOf gives -1 for text not shown, so the text must be among the rows; header rows are
		// added back because adapter positions count them.
		int position = rows(list, id).indexOf(text) + (list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0);
		// getChildAt indexes only the children on screen, so the position is made relative to the
		// first visible one; the row must already be laid out.
		View row = list.getChildAt(position - list.getFirstVisiblePosition());
		list.performItemClick(row, position, position);
		// Lets the work queued by the click run before the caller asserts.
		AppTest.idle();
	}

	/** Home menu → the task library, once its tasks are shown. */
	private TaskListActivity taskList() throws Exception {
		click(guide, R.id.menu_item_one);
		TaskListActivity list = start(nextStarted());
		// The six tasks of the child's school age, in list order; later filters and searches are
		// checked against this set.
		waitForRows((ListView) list.findViewById(R.id.task_list), "认识钟表", "种一盆豆芽", "超市购物小当家", "数一数楼梯", "一起做水果沙拉", "扑克牌比大小");
		return list;
	}

	private static ListView listOf(TaskListActivity list) {
		return list.findViewById(R.id.task_list);
	}

	/** Taps a filter of the list, picks the choice in the filter dialog and hands its answer back to the list. */
	private void filter(TaskListActivity list, int option, String choice) throws Exception {
		click(list, option);
		Intent request = nextStarted();
		// The dialog is built from the intent the list sent, so the same intent can go back as the
		// request in receiveResult.
		FilterDialogActivity dialog = start(request);
		tapRow((ListView) dialog.findViewById(R.id.filter_container), R.id.filter_item_text, choice);
		assertTrue(dialog.isFinishing());
		// Hands the dialog's result code and data to the list's onActivityResult, since nothing
		// here returns them by itself.
		shadowOf(list).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
	}

	/** Opens the search screen from the list by the view and waits for its hot words. */
	private SearchTaskActivity search(TaskListActivity list, int id) throws Exception {
		click(list, id);
		final SearchTaskActivity search = start(nextStarted());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// Hot words come from the backend, so a non-empty grid marks the search screen as
				// loaded.
				return hotWords(search).size() > 0;
			}
		});
		return search;
	}

	private static List<String> hotWords(SearchTaskActivity search) {
		GridLayout grid = search.findViewById(R.id.search_hot_grid);
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < grid.getChildCount(); i++) {
			words.add(((TextView) grid.getChildAt(i)).getText().toString());
		}
		return words;
	}

	private static List<String> history(SearchTaskActivity search) {
		return rows((ListView) search.findViewById(R.id.search_task_list), R.id.item_word);
	}

	/** The search screen closes with its word and the list takes it, as Android hands the result back. */
	private static void searched(TaskListActivity list, SearchTaskActivity search) {
		assertTrue(search.isFinishing());
		// The search screen's own starting intent is the request the list sent when it opened it,
		// so it is passed back with the result.
		shadowOf(list).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
	}

	/** A task's description screen, as a row of the library opens it, once loaded. */
	private TaskDespActivity desp(int taskId) throws Exception {
		final TaskDespActivity desp = start(new Intent(app, TaskDespActivity.class).putExtra("Task_Id", taskId));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The test takes the action button turning visible as the sign that the task has
				// loaded.
				return desp.findViewById(R.id.task_desp_action).getVisibility() == View.VISIBLE;
			}
		});
		return desp;
	}

	/** The description's detail button → the task's full detail. */
	private TaskDetailActivity detail(int taskId) throws Exception {
		// task_desp_back is the button that opens the detail screen; the started intent is checked
		// before the screen is built from it.
		click(desp(taskId), R.id.task_desp_back);
		Intent intent = nextStarted();
		assertEquals(TaskDetailActivity.class.getName(), started(intent));
		return start(intent);
	}

	private JsonObject plan(int taskId) {
		for (JsonObject row : backend.plans) {
			// Returns the first plan row for this child and task, or null when that task was never
			// planned.
			if (row.get("childID").getAsInt() == child && row.get("taskID").getAsInt() == taskId) {
				return row;
			}
		}
		return null;
	}

	@Test
	public void browseTheTasksThatSuitMyChild() throws Exception {
		TaskListActivity list = taskList();
		// Tags of the first row, 认识钟表, with the double spaces the list builds between them.
		assertEquals("数学  每周2次  室内  ", rows(listOf(list), R.id.task_tags).get(0));
		tapRow(listOf(list), R.id.task_name, "种一盆豆芽");
		Intent desp = nextStarted();
		assertEquals(TaskDespActivity.class.getName(), started(desp));
		// 种一盆豆芽 carries task id 108; here the row's intent is only read, and the screen is not
		// started.
		assertEquals(108, desp.getIntExtra("Task_Id", 0));
	}

	@Test
	public void filterBySubjectNumberOfPeopleAndScene() throws Exception {
		TaskListActivity list = taskList();
		// Filters combine: the subject leaves 3 of the 6 tasks, 2人 narrows that to 2, and 户外 to
		// the single stair task.
		filter(list, R.id.sort_option1, "数学");
		waitForRows(listOf(list), "认识钟表", "数一数楼梯", "扑克牌比大小");
		assertEquals("数学", text(list, R.id.sort_text1));
		filter(list, R.id.sort_option2, "2人");
		waitForRows(listOf(list), "认识钟表", "数一数楼梯");
		filter(list, R.id.sort_option3, "户外");
		waitForRows(listOf(list), "数一数楼梯");
		assertEquals("2人", text(list, R.id.sort_text2));
		assertEquals("户外", text(list, R.id.sort_text3));
	}

	@Test
	public void filtersDoNothingBeforeTheyLoad() throws Exception {
		click(guide, R.id.menu_item_one);
		Intent intent = nextStarted();
		// Going offline after the intent is taken but before the list starts leaves its filter
		// options unloaded, so each tap has nothing to open.
		AppTest.goOffline();
		TaskListActivity list = start(intent);
		for (int option : new int[] { R.id.sort_option1, R.id.sort_option2, R.id.sort_option3 }) {
			click(list, option);
		}
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void searchByKeywordHotWordOrHistory() throws Exception {
		TaskListActivity list = taskList();
		SearchTaskActivity search = search(list, R.id.task_search_link);
		// The search link passes Search_Type 1.
		assertEquals(1, search.getIntent().getIntExtra("Search_Type", 0));
		// Four hot words in backend order; grid child 2, tapped later, is 购物.
		assertEquals(Arrays.asList("钟表", "豆芽", "购物", "数学"), hotWords(search));
		type(search, R.id.search_task_input, "楼梯");
		click(search, R.id.task_search_submit);
		searched(list, search);
		waitForRows(listOf(list), "数一数楼梯");
		// The searched word replaces the first sort label on the list.
		assertEquals("楼梯", text(list, R.id.task_sort_label1));

		// The sort bar opens the same search screen, which now lists 楼梯 as history.
		search = search(list, R.id.task_sort_bars);
		assertEquals(Arrays.asList("楼梯"), history(search));
		GridLayout grid = search.findViewById(R.id.search_hot_grid);
		grid.getChildAt(2).performClick();
		searched(list, search);
		waitForRows(listOf(list), "超市购物小当家");

		search = search(list, R.id.task_search_link);
		// History lists the newest word first: 购物 was searched after 楼梯.
		assertEquals(Arrays.asList("购物", "楼梯"), history(search));
		// Tapping a history row searches that word again and brings back the stair task.
		tapRow((ListView) search.findViewById(R.id.search_task_list), R.id.item_word, "楼梯");
		searched(list, search);
		waitForRows(listOf(list), "数一数楼梯");
	}

	@Test
	public void aBlankKeywordIsRefusedAndAWordWithNoTaskSaysSo() throws Exception {
		TaskListActivity list = taskList();
		SearchTaskActivity search = search(list, R.id.task_search_link);
		// A keyword of only spaces counts as blank: a notice dialog shows and the search screen
		// stays open.
		type(search, R.id.search_task_input, "  ");
		click(search, R.id.task_search_submit);
		assertEquals(app.getString(R.string.search_invalid), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.notice_message));
		assertFalse(search.isFinishing());

		type(search, R.id.search_task_input, "音乐");
		click(search, R.id.task_search_submit);
		searched(list, search);
		// 音乐 matches no task of this age, so the list hides its layout and shows the empty view.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return list.findViewById(R.id.task_list_empty).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(app.getString(R.string.task_empty_message), text(list, R.id.empty_msg));
		assertEquals(View.GONE, list.findViewById(R.id.task_list_layout).getVisibility());
	}

	@Test
	public void clearMySearchHistory() throws Exception {
		TaskListActivity list = taskList();
		SearchTaskActivity search = search(list, R.id.task_search_link);
		type(search, R.id.search_task_input, "钟表");
		click(search, R.id.task_search_submit);
		searched(list, search);
		search = search(list, R.id.task_search_link);
		assertEquals(Arrays.asList("钟表"), history(search));
		click(search, R.id.search_clear_history_layout);
		// Clearing empties the history at once and hides the clear row.
		assertEquals(Arrays.asList(), history(search));
		assertEquals(View.GONE, search.findViewById(R.id.search_clear_history_layout).getVisibility());
		// A freshly opened search screen also shows no history, so the clearing was stored and not
		// only drawn.
		assertEquals(Arrays.asList(), history(search(list, R.id.task_search_link)));
	}

	@Test
	public void readATasksDescription() throws Exception {
		TaskDespActivity desp = desp(107);
		// The views are read by their ids as they stand: task_desp_time holds the name, and the
		// phone, contact, remark and address views hold subject, people, time and summary.
		assertEquals("认识钟表", text(desp, R.id.task_desp_time));
		assertEquals(2, ((ViewGroup) ((ViewGroup) desp.findViewById(R.id.task_desp_content)).getChildAt(0)).getChildCount());
		assertEquals("专题：数学", text(desp, R.id.task_desp_phone));
		assertEquals("人数：2人", text(desp, R.id.task_desp_contact));
		assertEquals("时间：20分钟", text(desp, R.id.task_desp_remark));
		assertEquals("亲子任务：认识钟表，在游戏中成长。", text(desp, R.id.task_desp_address));
		WebView web = desp.findViewById(R.id.task_desp_web);
		// The description's HTML goes into the WebView through loadDataWithBaseURL as it is.
		assertEquals("<p>和孩子一起认识钟表上的时间。</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void aTaskDescriptionThatCouldNotLoadIgnoresItsDetailButton() throws Exception {
		// Going offline first makes the load fail; the error dialog is dismissed before the detail
		// button is tried.
		AppTest.goOffline();
		TaskDespActivity desp = start(new Intent(app, TaskDespActivity.class).putExtra("Task_Id", 107));
		ShadowDialog.getLatestDialog().findViewById(R.id.notice_ok_btn).performClick();
		click(desp, R.id.task_desp_back);
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(desp.isFinishing());
	}

	@Test
	public void addATaskToMyChildsPlan() throws Exception {
		// The action button adds the task to the plan: one plan row, with status 1.
		click(desp(107), R.id.task_desp_action);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.task_add_success).equals(lastToast());
			}
		});
		assertEquals(1, plan(107).get("status").getAsInt());
		assertEquals(1, backend.plans.size());
	}

	@Test
	public void readTheFullDetailExpandItsSectionsViewItsPicturesAndOpenARecommendation() throws Exception {
		TaskDetailActivity detail = detail(107);
		assertEquals("认识钟表", text(detail, R.id.task_detail_title));
		ViewGroup content = detail.findViewById(R.id.task_detail_content);
		// Child 0 of the detail content is the tools section, HTML wrapped in a page with an image
		// width rule; child 2 is a plain text section.
		String tool = shadowOf((WebView) content.getChildAt(0).findViewById(R.id.html_item_web)).getLastLoadDataWithBaseURL().data;
		assertTrue(tool.contains("img{MAX-WIDTH: 100%!important;"));
		assertTrue(tool.contains("<body><p>一只旧闹钟、纸盘和彩笔</p></body>"));
		assertEquals("用纸盘做一个钟面，和孩子轮流拨出整点和半点，说一说那时候在做什么。", text(content.getChildAt(2), R.id.detail_item_content));

		// The look-out header shows its container; task_detail_tool toggles the observation
		// container, visible after one click and gone after the second.
		click(detail, R.id.task_detail_look_out_layout);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.task_detail_look_out_container).getVisibility());
		assertEquals("先从整点开始，一次不要讲太多。", text(detail, R.id.task_detail_look_out));
		click(detail, R.id.task_detail_tool);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.task_detail_observation_container).getVisibility());
		assertEquals("孩子能否分清时针和分针。", text(detail, R.id.task_detail_observation));
		click(detail, R.id.task_detail_tool);
		assertEquals(View.GONE, detail.findViewById(R.id.task_detail_observation_container).getVisibility());

		// The tools picture opens a one-picture preview; a section's picture opens the pager with
		// both the tool and the task pictures, so it has two pages.
		content.getChildAt(0).findViewById(R.id.html_item_pic_icon).performClick();
		Intent toolPic = nextStarted();
		assertEquals(DiaryPicPreviewActivity.class.getName(), started(toolPic));
		assertEquals("http://127.0.0.1:18080/pic/tool107.png", toolPic.getStringExtra("Diary_Pic_Preview_Url"));
		content.getChildAt(2).findViewById(R.id.detail_item_pic).performClick();
		Intent pictures = nextStarted();
		assertEquals(Arrays.asList("http://127.0.0.1:18080/pic/tool107.png", "http://127.0.0.1:18080/pic/task107.png"),
				pictures.getStringArrayListExtra("Task_Pic_Preview"));
		TaskPicPreviewActivity preview = start(pictures);
		assertEquals(2, ((ViewPager) preview.findViewById(R.id.pic_preview_pager)).getAdapter().getCount());

		// Two children in the recommend area; the second is the recommendation opened in
		// WebViewActivity by its page url.
		ViewGroup recommends = detail.findViewById(R.id.task_detail_recommend);
		assertEquals(2, recommends.getChildCount());
		assertEquals("自制纸盘钟面", text(recommends.getChildAt(1), R.id.content_recommend_label));
		recommends.getChildAt(1).findViewById(R.id.recommend_item_container).performClick();
		Intent web = nextStarted();
		assertEquals(WebViewActivity.class.getName(), started(web));
		assertEquals("http://127.0.0.1:18080/page/recommend/2", web.getStringExtra("Load_Url"));
	}

	/** The detail's start button, as far as the in-progress screen it opens. */
	private Intent startTask(int taskId) throws Exception {
		// task_detail_visit starts the task: the plan goes to status 2 and the in-progress screen
		// gets the task bean and its subject tag.
		click(detail(taskId), R.id.task_detail_visit);
		Intent prepare = nextStarted();
		assertEquals(PrepareDiaryActivity.class.getName(), started(prepare));
		return prepare;
	}

	@Test
	public void startDoingATask() throws Exception {
		Intent prepare = startTask(107);
		assertEquals("认识钟表", ((ChildTaskDetailBean) prepare.getSerializableExtra("Now_Task_Detail")).name);
		assertEquals("数学", prepare.getStringExtra("Associate_Tag"));
		assertEquals(2, plan(107).get("status").getAsInt());
	}

	@Test
	public void whileInProgressWriteADiaryShareReadRelatedAndFinish() throws Exception {
		PrepareDiaryActivity prepare = start(startTask(107));
		assertEquals("“认识钟表”进行中…", text(prepare, R.id.child_diary_info_about));
		// The hint names 小明, the child added in setUp.
		assertEquals("记录点滴，留下与小明的快乐记忆吧！", text(prepare, R.id.child_diary_info_hint));

		click(prepare, R.id.child_diary_info_record);
		Intent diary = nextStarted();
		assertEquals(MyDiaryActivity.class.getName(), started(diary));
		assertEquals(107, ((ChildTaskDetailBean) diary.getSerializableExtra("Now_Task_Detail")).taskID);
		// The extra defaults to true here, so false proves it was set to false.
		assertFalse(diary.getBooleanExtra("Is_Loading", true));
		WXAPIFactory.setWXAppInstalled(true);
		click(prepare, R.id.child_diary_info_photo);
		// Needs WeChat reported installed; the message carries the task's share text and a type=2
		// link with the task id.
		AppTest.shareTo(R.id.share_weixin_friend);
		assertEquals("1|我带着宝贝做了“认识钟表”能力提升游戏，很好玩，你也快来试试吧。亲子任务：认识钟表，在游戏中成长。|" + app.getString(R.string.default_share_content)
				+ "|http://127.0.0.1:18080/page/share?type=2&id=107", AppTest.wechatMessage());
		// info_video opens related articles and info_note related tests, each passed the task's
		// subject tag.
		click(prepare, R.id.child_diary_info_video);
		Intent articles = nextStarted();
		assertEquals(RelatedArticleActivity.class.getName(), started(articles));
		assertEquals("数学", articles.getStringExtra("Associate_Tag"));
		click(prepare, R.id.child_diary_info_note);
		Intent tests = nextStarted();
		assertEquals(RelatedTestActivity.class.getName(), started(tests));
		assertEquals("数学", tests.getStringExtra("Associate_Tag"));

		// Finishing sets the plan to status 3, returns to MainTabActivity and closes the
		// in-progress screen.
		click(prepare, R.id.child_diary_info_join);
		assertEquals(MainTabActivity.class.getName(), started(nextStarted()));
		assertEquals(3, plan(107).get("status").getAsInt());
		assertTrue(prepare.isFinishing());
	}

	@Test
	public void seeTasksRelatedToATopic() throws Exception {
		RelatedTaskActivity related = start(new Intent(app, RelatedTaskActivity.class).putExtra("Associate_Tag", "数学"));
		ListView list = related.findViewById(R.id.related_task_list);
		// The related tasks of 数学 are the library's three math tasks; the stair task is id 113.
		waitForRows(list, "认识钟表", "数一数楼梯", "扑克牌比大小");
		tapRow(list, R.id.task_name, "数一数楼梯");
		assertEquals(113, nextStarted().getIntExtra("Task_Id", 0));

		// 音乐 has no task, so this related screen shows its error view with the empty message.
		final RelatedTaskActivity none = start(new Intent(app, RelatedTaskActivity.class).putExtra("Associate_Tag", "音乐"));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return none.findViewById(R.id.related_task_error).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(app.getString(R.string.task_empty), text(none, R.id.view_error_tv_message));
	}

	/** The task chooser as the evaluation's rank screen opens it, once its tasks are shown. */
	private ChooseTaskActivity chooser() throws Exception {
		ChooseTaskActivity choose = start(new Intent(app, ChooseTaskActivity.class).putExtra("Evaluation_Id", 7));
		final GridView grid = choose.findViewById(R.id.choose_task_grid);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The tapped cells sit at positions 1 to 3, so at least four cells must be laid
				// out as grid children besides all six adapter rows.
				return grid.getAdapter().getCount() == 6 && grid.getChildCount() >= 4;
			}
		});
		assertEquals(Arrays.asList("认识钟表", "种一盆豆芽", "超市购物小当家", "数一数楼梯", "一起做水果沙拉", "扑克牌比大小"),
				rows(grid, R.id.listitem_evaluation_name_text));
		return choose;
	}

	private static View cell(ChooseTaskActivity choose, String name) {
		GridView grid = choose.findViewById(R.id.choose_task_grid);
		tapRow(grid, R.id.listitem_evaluation_name_text, name);
		// Reads the tick of the tapped cell; a GridView has no header rows and the grid is
		// expected to start at its first cell, so the row index is also the child index.
		return grid.getChildAt(rows(grid, R.id.listitem_evaluation_name_text).indexOf(name)).findViewById(R.id.tip_choose);
	}

	@Test
	public void pickImprovementTasksAfterAnEvaluation() throws Exception {
		ChooseTaskActivity choose = chooser();
		// Each tap toggles a cell: 种一盆豆芽 is chosen, then 数一数楼梯, then 种一盆豆芽 is tapped again and
		// cleared, then 超市购物小当家 is chosen.
		assertEquals(View.VISIBLE, cell(choose, "种一盆豆芽").getVisibility());
		assertEquals(View.VISIBLE, cell(choose, "数一数楼梯").getVisibility());
		assertEquals(View.INVISIBLE, cell(choose, "种一盆豆芽").getVisibility());
		assertEquals(View.VISIBLE, cell(choose, "超市购物小当家").getVisibility());
		click(choose, R.id.choose_task_submit);
		assertEquals(MainTabActivity.class.getName(), started(nextStarted()));
		assertTrue(choose.isFinishing());
		// So submitting plans 113 and 109 with status 1, and not 108.
		assertEquals(2, backend.plans.size());
		assertEquals(1, plan(113).get("status").getAsInt());
		assertEquals(1, plan(109).get("status").getAsInt());
	}

	@Test
	public void choosingNoTaskOrOneAlreadyInProgressIsRefused() throws Exception {
		// Task 108 is planned before the chooser opens, so tapping its cell is refused with a
		// toast and leaves it unticked.
		backend.planTask(child, 108);
		ChooseTaskActivity choose = chooser();
		assertEquals(View.INVISIBLE, cell(choose, "种一盆豆芽").getVisibility());
		assertEquals(app.getString(R.string.friend_repeat), lastToast());
		// With nothing chosen, submit only shows a toast and the screen stays open; the plans keep
		// the one row made above.
		click(choose, R.id.choose_task_submit);
		assertEquals(app.getString(R.string.task_choose_none), lastToast());
		assertFalse(choose.isFinishing());
		assertEquals(1, backend.plans.size());
	}

	@Test
	public void aRejectedTokenWhileChoosingSendsMeBackToLogIn() throws Exception {
		// After the stub backend is reset, opening the chooser sends the app back to
		// MainTabActivity with Exit_Type 1 and the code 600 toast.
		backend.reset();
		start(new Intent(app, ChooseTaskActivity.class).putExtra("Evaluation_Id", 7));
		Intent back = nextStarted();
		assertEquals(MainTabActivity.class.getName(), started(back));
		assertEquals(1, back.getIntExtra("Exit_Type", 0));
		assertEquals(app.getString(R.string.err_code600), lastToast());
	}
}
