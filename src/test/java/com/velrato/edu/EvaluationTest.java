/*
 * Drives the app's test screens under Robolectric against the backend from AppTest.server(),
 * covering the test list, a test's description, the question flow, evaluations, sharing, category
 * browsing, tests by topic and the rank page. Each test logs in through home(), and where a
 * finished test is needed it first records answers on the server with answered(), so the app sees
 * them when it loads its list. The navigation helpers chain in screen order: tests() opens the
 * list from the home menu, desp() or evaluation() tap a row, subject() starts the questions and
 * answer() submits them. Each helper takes the intent just started with nextStarted() and starts
 * it, so helpers must be called in the order the screens open. Loading is asynchronous, so checks
 * poll with waitUntil.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
import static com.velrato.edu.AppTest.lastToast;
import static com.velrato.edu.AppTest.nextStarted;
import static com.velrato.edu.AppTest.start;
import static com.velrato.edu.AppTest.started;
import static com.velrato.edu.AppTest.text;
import static com.velrato.edu.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.edu.article.RelatedArticleActivity;
import com.velrato.edu.customview.ActionPopupWindow;
import com.velrato.edu.task.ChooseTaskActivity;
import com.velrato.edu.task.RelatedTaskActivity;
import com.velrato.edu.test.ReadArticleActivity;
import com.velrato.edu.test.ReadAuthorityActivity;
import com.velrato.edu.test.RelatedTestActivity;
import com.velrato.edu.test.SubjectActivity;
import com.velrato.edu.test.TestActivity;
import com.velrato.edu.test.TestDespActivity;
import com.velrato.edu.test.TestEvaluationActivity;
import com.velrato.edu.test.TestFirstActivity;
import com.velrato.edu.test.TestRankActivity;
import com.velrato.edu.test.TestSecondActivity;
import com.velrato.stubserver.Backend;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** K1–K10: my child's tests, answering one, the evaluation (retake, share, related reading), tests by topic and by category, the national rank. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
	private static final String ME = "13800000001";
	/** Answers to 数学小达人 (601): the best option of each question, and a middling set. */
	private static final String GOOD = "6011:60113,6012:60123,6013:60133";
	private static final String FAIR = "6011:60111,6012:60122,6013:60131";
	/**
	 * The evaluation text the screen shows after the GOOD answers; FAIR_TEXT is the one shown
	 * after FAIR.
	 */
	private static final String GOOD_TEXT = "宝宝的数学思维很棒！对数量和时间已经有了清楚的认识，可以试试更有挑战的数学游戏。";
	private static final String FAIR_TEXT = "宝宝的数学思维发展良好。多在生活中数一数、比一比，会进步得更快。";
	/**
	 * Used to read string resources and, through its shadow, to find the latest popup window.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private Backend backend;

	@Before
	public void setUp() {
		// A fresh backend for every test, so users, children, plans and evaluations never carry
		// over from another test.
		backend = AppTest.server();
	}

	/** The rows a list or grid shows, each by the text of the given view. */
	private static List<String> rows(AbsListView list, int id) {
		// getView with a null convertView builds each row straight from the adapter, so rows that
		// are off screen are read too and the order follows adapter positions.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(text(list.getAdapter().getView(i, null, list), id));
		}
		return rows;
	}

	private static void waitForRows(final AbsListView list, final int id, String... names) throws Exception {
		// The rows must equal the names exactly and in order; one extra or missing row keeps the
		// wait polling.
		final List<String> expected = Arrays.asList(names);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list, id).equals(expected);
			}
		});
	}

	private static void tap(AbsListView list, int id, String name) {
		// The name must be one of the rows, because indexOf gives -1 otherwise; the position also
		// serves as the row id, and idle() lets the click's work, such as starting a screen, run
		// before the caller checks nextStarted().
		int position = rows(list, id).indexOf(name);
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		AppTest.idle();
	}

	private static void waitForText(final Activity activity, final int id) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A non-empty text is the sign that the screen has finished loading.
				return text(activity, id).length() > 0;
			}
		});
	}

	/** Logs in with my child 小明 at the school age and returns the home tab. */
	private GuideActivity home(int schoolAge) throws Exception {
		// The child is put on the server before login, so the login and the home tab already see
		// it.
		AppTest.child(backend, ME, "小明", schoolAge);
		return AppTest.home(AppTest.login(backend, ME));
	}

	/** My child took the test (on the server, as from another phone) with these answers. */
	private void answered(int testId, String answers) throws Exception {
		// Opening the stream sends the GET request and closing it without reading is enough; the
		// token comes from the backend's record for ME, which is why every test calls this only
		// after home() or a login.
		InputStream in = new URL("http://127.0.0.1:18080/addanswers/json?childID=1000&testID=" + testId + "&answers=" + answers + "&token="
				+ backend.users.get(ME).token).openStream();
		in.close();
	}

	/** Home menu → my child's tests, once loaded. */
	private TestActivity tests(GuideActivity guide) throws Exception {
		// The third home menu item opens my child's tests.
		click(guide, R.id.menu_item_three);
		final TestActivity tests = start(nextStarted());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// A load ends in one of three ways: rows in the list, the empty view
				// (act_test_content_loading, as noTestsForAChildTooYoung shows), or the failure
				// layout (act_test_content_layout), so the wait accepts any of them.
				return list(tests).getAdapter().getCount() > 0 || tests.findViewById(R.id.act_test_content_loading).getVisibility() == View.VISIBLE
						|| tests.findViewById(R.id.act_test_content_layout).getVisibility() == View.VISIBLE;
			}
		});
		return tests;
	}

	private static AbsListView list(TestActivity tests) {
		return (AbsListView) tests.findViewById(R.id.act_test_list);
	}

	/** The test's description, as its row in the list opens it, once loaded. */
	private TestDespActivity desp(TestActivity tests, String name) throws Exception {
		tap(list(tests), R.id.text_view, name);
		TestDespActivity desp = start(nextStarted());
		// The footer is filled only once the description has loaded.
		waitForText(desp, R.id.act_test_desp_footer);
		return desp;
	}

	/** The description's start button → the first question. */
	private SubjectActivity subject(TestDespActivity desp) throws Exception {
		// The start button opens the first question and finishes the description, so going back
		// from the questions skips it.
		click(desp, R.id.act_test_desp_action);
		Intent intent = nextStarted();
		assertEquals(SubjectActivity.class.getName(), started(intent));
		assertTrue(desp.isFinishing());
		return start(intent);
	}

	/** Taps the option of the question shown; a question that is not the last moves on after 300 ms. */
	private static void choose(SubjectActivity subject, String option) {
		RadioGroup options = (RadioGroup) subject.findViewById(R.id.subject_options);
		for (int i = 0; i < options.getChildCount(); i++) {
			// Options are matched by their exact text; if no option matches, nothing is clicked
			// and the question stays.
			if (((TextView) options.getChildAt(i)).getText().toString().equals(option)) {
				options.getChildAt(i).performClick();
			}
		}
		// Moves the main looper's clock on by 300 ms so the delayed step to the next question
		// runs; on the last question nothing moves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
	}

	/** Answers every question with the options given and finishes; returns the evaluation it opens. */
	private static Intent answer(SubjectActivity subject, String... options) throws Exception {
		// Options are given in question order, one for each question.
		for (String option : options) {
			choose(subject, option);
		}
		// On the last question this button reads 提交 and submits the answers.
		click(subject, R.id.subject_next);
		Intent intent = nextStarted();
		assertEquals(TestEvaluationActivity.class.getName(), started(intent));
		assertTrue(subject.isFinishing());
		return intent;
	}

	/** A done test's row → my child's evaluation. */
	private TestEvaluationActivity evaluation(TestActivity tests, String name) throws Exception {
		tap(list(tests), R.id.text_view, name);
		Intent intent = nextStarted();
		assertEquals(TestEvaluationActivity.class.getName(), started(intent));
		return start(intent);
	}

	private PopupWindow popup() throws Exception {
		// The latest popup may be some other window, so the wait holds until it is an
		// ActionPopupWindow and is showing.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				PopupWindow popup = shadowOf(app).getLatestPopupWindow();
				return popup instanceof ActionPopupWindow && popup.isShowing();
			}
		});
		return shadowOf(app).getLatestPopupWindow();
	}

	/** Clicks the link that makes up the text view's text. */
	private static void clickLink(Activity activity, int id) {
		TextView view = (TextView) activity.findViewById(id);
		((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
	}

	@Test
	public void seeTheTestsForMyChild() throws Exception {
		GuideActivity guide = home(3);
		// Test 602 is now done, which should mark its row while 601 stays unmarked.
		answered(602, "6021:60213,6022:60223");
		AbsListView list = list(tests(guide));
		// The list shows the tests in this order for school age 3.
		assertEquals(Arrays.asList("数学小达人", "生活自理能力", "自然观察力"), rows(list, R.id.text_view));
		// The status view is hidden for 601, which is not done, and shown for 602, which is done.
		assertEquals(View.GONE, list.getAdapter().getView(0, null, list).findViewById(R.id.status).getVisibility());
		assertEquals(View.VISIBLE, list.getAdapter().getView(1, null, list).findViewById(R.id.status).getVisibility());
	}

	@Test
	public void readATestAndStartIt() throws Exception {
		TestActivity tests = tests(home(3));
		tap(list(tests), R.id.text_view, "数学小达人");
		Intent intent = nextStarted();
		assertEquals(TestDespActivity.class.getName(), started(intent));
		// The description receives the test id and its topic tag through these extras.
		assertEquals(601, intent.getIntExtra("Test_Id", 0));
		assertEquals("数学", intent.getStringExtra("Associate_Tag"));
		TestDespActivity desp = start(intent);
		waitForText(desp, R.id.act_test_desp_footer);
		assertEquals("通过几个生活中的小问题，看看宝宝对数量、比较和时间的理解。", text(desp, R.id.act_test_desp_content));
		// The footer states how many questions the test has: three for 601.
		assertEquals("本测试共有3道题", text(desp, R.id.act_test_desp_footer));

		SubjectActivity subject = subject(desp);
		assertEquals("数学小达人", text(subject, R.id.subject_title));
		assertEquals("1/3", text(subject, R.id.subject_count));
		assertEquals("宝宝能数到多少？", text(subject, R.id.subject_content));
		assertEquals(3, ((ViewGroup) subject.findViewById(R.id.subject_options)).getChildCount());
	}

	@Test
	public void answerTheQuestionsAndFinish() throws Exception {
		SubjectActivity subject = subject(desp(tests(home(3)), "数学小达人"));
		// Picking an option moves on by itself, so the counter reads 2/3 without pressing next.
		choose(subject, "100以内");
		assertEquals("2/3", text(subject, R.id.subject_count));
		assertEquals("两堆糖果，宝宝能说出哪堆多吗？", text(subject, R.id.subject_content));
		choose(subject, "一眼就能");
		assertEquals("3/3", text(subject, R.id.subject_count));
		// On the last question the next button becomes the submit button.
		assertEquals("提交", text(subject, R.id.subject_next));

		Intent intent = answer(subject, "都认识");
		assertEquals(601, intent.getIntExtra("Test_Id", 0));
		assertEquals("数学", intent.getStringExtra("Associate_Tag"));
		// Submitting stores exactly one evaluation on the server, holding the options picked
		// above.
		assertEquals(1, backend.evaluations.size());
		assertEquals(GOOD, backend.evaluations.get(0).get("answers").getAsString());
		assertEquals(GOOD_TEXT, text(start(intent), R.id.evaluation_content_desp));
	}

	@Test
	public void seeMyChildsEvaluation() throws Exception {
		GuideActivity guide = home(3);
		answered(601, FAIR);
		TestEvaluationActivity evaluation = evaluation(tests(guide), "数学小达人");
		assertEquals(601, evaluation.getIntent().getIntExtra("Test_Id", 0));
		assertEquals(FAIR_TEXT, text(evaluation, R.id.evaluation_content_desp));
		assertEquals("小明", text(evaluation, R.id.evaluation_child_name));
		// The serial is 1 because 小明 is the only child who took this test.
		assertEquals("1", text(evaluation, R.id.evaluation_child_serial));
		assertEquals("小明是第1名参加此测试的孩子喔～", text(evaluation, R.id.evaluation_child_test_tip));
	}

	/** The retaken test's evaluation still lists the reading of its topic. */
	@Test
	public void retakeATest() throws Exception {
		GuideActivity guide = home(3);
		answered(601, FAIR);
		TestEvaluationActivity evaluation = evaluation(tests(guide), "数学小达人");
		assertEquals("重新测评", text(evaluation, R.id.evaluation_test_desp));
		// Retaking opens the same test's description and finishes the evaluation screen.
		click(evaluation, R.id.evaluation_test_desp);
		Intent intent = nextStarted();
		assertEquals(TestDespActivity.class.getName(), started(intent));
		assertEquals(601, intent.getIntExtra("Test_Id", 0));
		assertTrue(evaluation.isFinishing());

		TestDespActivity desp = start(intent);
		waitForText(desp, R.id.act_test_desp_footer);
		// Answers with the options that make up GOOD, so the text changes from FAIR_TEXT to
		// GOOD_TEXT.
		TestEvaluationActivity again = start(answer(subject(desp), "100以内", "一眼就能", "都认识"));
		assertEquals(GOOD_TEXT, text(again, R.id.evaluation_content_desp));
		assertEquals("小明是第1名参加此测试的孩子喔～", text(again, R.id.evaluation_child_test_tip));
		// The retake replaces the first evaluation on the server instead of adding a second one.
		assertEquals(1, backend.evaluations.size());
		assertEquals(GOOD, backend.evaluations.get(0).get("answers").getAsString());
		click(again, R.id.evaluation_related_article);
		// Both related links pass the test's topic on, just as they did before the retake.
		assertEquals("数学", nextStarted().getStringExtra("Associate_Tag"));
		click(again, R.id.evaluation_related_task);
		assertEquals("数学", nextStarted().getStringExtra("Associate_Tag"));
	}

	/** The share popup opens from both share controls. */
	@Test
	public void shareTheEvaluation() throws Exception {
		GuideActivity guide = home(3);
		answered(601, GOOD);
		TestEvaluationActivity evaluation = evaluation(tests(guide), "数学小达人");
		// WeChat is reported as installed before the share popup opens.
		WXAPIFactory.setWXAppInstalled(true);
		click(evaluation, R.id.evaluation_action_submit);
		popup();
		AppTest.shareTo(R.id.share_weixin);
		// AppTest.wechatMessage() joins the sent message's fields with '|': a leading field, the
		// default share content, the test's invitation text and the share link for test 601.
		assertEquals("0|" + app.getString(R.string.default_share_content) + "|我在“教育家”中发现了一个有趣的测试“数学小达人”，你也来试一试吧！"
				+ "|http://127.0.0.1:18080/page/share?type=6&id=601&ch=2", AppTest.wechatMessage());
		// The collect control opens the same share popup, and its cancel button closes it.
		click(evaluation, R.id.evaluation_action_collect);
		PopupWindow share = popup();
		share.getContentView().findViewById(R.id.id_cancel).performClick();
		assertFalse(share.isShowing());
	}

	@Test
	public void goToRelatedArticlesAndTasks() throws Exception {
		GuideActivity guide = home(3);
		answered(601, GOOD);
		TestEvaluationActivity evaluation = evaluation(tests(guide), "数学小达人");
		click(evaluation, R.id.evaluation_related_article);
		Intent articles = nextStarted();
		// The related article and task screens both receive the topic tag 数学.
		assertEquals(RelatedArticleActivity.class.getName(), started(articles));
		assertEquals("数学", articles.getStringExtra("Associate_Tag"));
		click(evaluation, R.id.evaluation_related_task);
		Intent tasks = nextStarted();
		assertEquals(RelatedTaskActivity.class.getName(), started(tasks));
		assertEquals("数学", tasks.getStringExtra("Associate_Tag"));
	}

	/** As an article's menu and a task's diary page open it, with the topic. */
	@Test
	public void seeTestsRelatedToATopic() throws Exception {
		// home(3) is only needed to log in; the screen is then started directly with a topic, as
		// other screens start it.
		home(3);
		RelatedTestActivity related = start(new Intent(app, RelatedTestActivity.class).putExtra("Associate_Tag", "数学"));
		AbsListView list = (AbsListView) related.findViewById(R.id.act_related_test_listview);
		waitForRows(list, R.id.test_list_item_name, "数学小达人");
		tap(list, R.id.test_list_item_name, "数学小达人");
		Intent intent = nextStarted();
		assertEquals(TestDespActivity.class.getName(), started(intent));
		assertEquals(601, intent.getIntExtra("Test_Id", 0));

		// No test has the topic 语言, so the screen ends on its empty view with the related-tests
		// message.
		final RelatedTestActivity none = start(new Intent(app, RelatedTestActivity.class).putExtra("Associate_Tag", "语言"));
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return none.findViewById(R.id.act_related_test_content_loading).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals(app.getString(R.string.test_related_empty), text(none, R.id.general_load_empty_text));
	}

	@Test
	public void browseTestsByCategory() throws Exception {
		GuideActivity guide = home(3);
		// Test 603 is done; in the category grid it should carry a badge and open its evaluation
		// instead of its description.
		answered(603, "6031:60313,6032:60323");
		click(tests(guide), R.id.act_test_category);
		TestFirstActivity first = start(nextStarted());
		AbsListView categories = (AbsListView) first.findViewById(R.id.act_test_first_gridview);
		waitForRows(categories, R.id.listitem_test_first_name, "思维能力", "生活能力");
		// Each category cell also shows a rotated label, 大班 for the first one.
		assertEquals("大班", text(categories.getAdapter().getView(0, null, categories), R.id.rotate_text));
		tap(categories, R.id.listitem_test_first_name, "思维能力");
		Intent intent = nextStarted();
		// The chosen category's id, 701 for 思维能力, reaches the second level in Test_First_Id.
		assertEquals(701, intent.getIntExtra("Test_First_Id", 0));

		TestSecondActivity second = start(intent);
		assertEquals("思维能力", text(second, R.id.test_second_title));
		AbsListView tests = (AbsListView) second.findViewById(R.id.test_second_grid_view);
		waitForRows(tests, R.id.listitem_test_second_name, "数学小达人", "自然观察力");
		// The badge is hidden for 601, which is not done, and shown for the done test in the
		// second cell.
		assertEquals(View.GONE, tests.getAdapter().getView(0, null, tests).findViewById(R.id.badge).getVisibility());
		assertEquals(View.VISIBLE, tests.getAdapter().getView(1, null, tests).findViewById(R.id.badge).getVisibility());
		tap(tests, R.id.listitem_test_second_name, "数学小达人");
		intent = nextStarted();
		assertEquals(TestDespActivity.class.getName(), started(intent));
		assertEquals(601, intent.getIntExtra("Test_Id", 0));
		// A done test skips the description and opens my child's evaluation.
		tap(tests, R.id.listitem_test_second_name, "自然观察力");
		intent = nextStarted();
		assertEquals(TestEvaluationActivity.class.getName(), started(intent));
		assertEquals("宝宝是个细心的小小观察家，对自然充满好奇。", text(start(intent), R.id.evaluation_content_desp));
	}

	@Test
	public void categoriesThatFailedToLoad() throws Exception {
		GuideActivity guide = home(3);
		// The backend fails every request to this path until the set is cleared.
		backend.failing.add("/categoryfirst/json");
		click(tests(guide), R.id.act_test_category);
		final TestFirstActivity first = start(nextStarted());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return first.findViewById(R.id.act_test_first_empty).getVisibility() == View.VISIBLE;
			}
		});
		// Clearing the failure first and then pressing next reloads the categories.
		backend.failing.clear();
		click(first, R.id.act_test_first_next);
		AbsListView categories = (AbsListView) first.findViewById(R.id.act_test_first_gridview);
		waitForRows(categories, R.id.listitem_test_first_name, "思维能力", "生活能力");

		// This time the second level fails; the screen shows a toast and leaves its grid empty.
		backend.failing.add("/categorysecond/json");
		tap(categories, R.id.listitem_test_first_name, "思维能力");
		TestSecondActivity second = start(nextStarted());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return app.getString(R.string.fetch_data_failed).equals(lastToast());
			}
		});
		assertEquals(0, ((AbsListView) second.findViewById(R.id.test_second_grid_view)).getAdapter().getCount());
	}

	@Test
	public void seeTheRankReadTheLinksAndChooseTasks() throws Exception {
		// The birthday is sent as epoch millis at the start of that day in the system zone and is
		// set on the server before login, so the app loads it with the child.
		LocalDate birthday = LocalDate.now().minusYears(8);
		AppTest.child(backend, ME, "小明", 3);
		backend.children.get(0).addProperty("birthday", birthday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
		GuideActivity guide = AppTest.home(AppTest.login(backend, ME));
		// A second account exists on the server before the rank is loaded.
		backend.createUser("13800000002", "secret1");
		answered(601, GOOD);
		click(evaluation(tests(guide), "数学小达人"), R.id.evaluation_child_test_tip);
		Intent intent = nextStarted();
		assertEquals(TestRankActivity.class.getName(), started(intent));
		assertEquals(601, intent.getIntExtra("Test_Id", 0));
		TestRankActivity rank = start(intent);
		// eight years of 365 days, and a day more for each 29 February in them
		assertEquals("8岁0月" + (ChronoUnit.DAYS.between(birthday, LocalDate.now()) - 8 * 365) + "天", text(rank, R.id.rank_baby_time));
		waitForText(rank, R.id.rank_text);
		// The rank text is loaded separately from the age, so the test waits for it before
		// checking.
		assertEquals("您对小明的教育已经超过了全国50.0%的家长", text(rank, R.id.rank_text));
		assertEquals("生活中的数学游戏", text(rank, R.id.test_rank_article));
		assertEquals("3-6岁儿童学习与发展指南", text(rank, R.id.test_rank_authority));

		// The article title is a link and opens that article for reading.
		clickLink(rank, R.id.test_rank_article);
		ReadArticleActivity article = start(nextStarted());
		assertEquals("生活中的数学游戏", text(article, R.id.act_read_article_title));
		assertTrue(text(article, R.id.act_read_article_content).length() > 0);

		clickLink(rank, R.id.test_rank_authority);
		ReadAuthorityActivity authority = start(nextStarted());
		assertEquals("3-6岁儿童学习与发展指南", text(authority, R.id.act_read_authority_title));
		ViewGroup rows = (ViewGroup) authority.findViewById(R.id.act_read_authority_detail_container);
		// The authority page lists five detail rows; the second one holds 教育部.
		assertEquals(5, rows.getChildCount());
		assertEquals("教育部", text(rows.getChildAt(1), R.id.lv_authority_info_value));

		assertEquals("让我们开始小明的提升任务吧", text(rank, R.id.rank_start_button));
		click(rank, R.id.rank_start_button);
		intent = nextStarted();
		assertEquals(ChooseTaskActivity.class.getName(), started(intent));
		// The task chooser receives the id of the evaluation the server stored.
		assertEquals(backend.evaluations.get(0).getAsJsonObject("evaluation").get("id").getAsInt(), intent.getIntExtra("Evaluation_Id", 0));
	}

	@Test
	public void nextWithoutChoosingAnAnswer() throws Exception {
		SubjectActivity subject = subject(desp(tests(home(3)), "数学小达人"));
		// Pressing next with no option chosen shows a toast and keeps the first question.
		click(subject, R.id.subject_next);
		assertEquals(app.getString(R.string.choice_an_answer), lastToast());
		assertEquals("1/3", text(subject, R.id.subject_count));
	}

	@Test
	public void noTestsForAChildTooYoung() throws Exception {
		// At school age 1 the list ends on its empty view with a message about the child instead
		// of any tests.
		TestActivity tests = tests(home(1));
		assertEquals(View.VISIBLE, tests.findViewById(R.id.act_test_content_loading).getVisibility());
		assertEquals("小明的小脑袋还不能想太多复杂的事，而且他的火星语咱也不懂，等他到了大班，可以表达想法的时候再来测测吧。",
				text(tests, R.id.general_load_empty_text));
	}

	@Test
	public void aTestListThatFailedToLoadIsLoadedAgain() throws Exception {
		GuideActivity guide = home(3);
		// The first load of the list fails and the failure layout shows; after clearing the
		// failure, its retry button loads the three tests.
		backend.failing.add("/testlist/json");
		TestActivity tests = tests(guide);
		assertEquals(View.VISIBLE, tests.findViewById(R.id.act_test_content_layout).getVisibility());
		backend.failing.clear();
		click(tests, R.id.general_load_failed_button);
		waitForRows(list(tests), R.id.text_view, "数学小达人", "生活自理能力", "自然观察力");
	}
}
