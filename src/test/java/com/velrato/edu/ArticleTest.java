/*
 * Tests the article list, article reading, likes, comments, shares, related content, vacation
 * pages and the in-app web pages, each against a backend that setUp resets. Helpers log in with a
 * child in school age 3 and walk from the home menu into the article list, or start a detail
 * screen directly with the extras a list row would pass. Server replies are handled on the main
 * looper, so every check on loaded data polls through waitUntil instead of asserting right after a
 * click. The backend's ups, comments and failing collections are read to see what the app sent, or
 * filled to make an endpoint fail.
 */
package com.velrato.edu;

import static com.velrato.edu.AppTest.click;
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
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velrato.edu.article.ArticleIntroduceActivity;
import com.velrato.edu.article.ArticleListActivity;
import com.velrato.edu.article.EleArticleActivity;
import com.velrato.edu.article.RelatedArticleActivity;
import com.velrato.edu.customview.ActionPopupWindow;
import com.velrato.edu.customview.RelatedPopupWindow;
import com.velrato.edu.customview.VisitDialog;
import com.velrato.edu.login.AllLoginActivity;
import com.velrato.edu.task.DiaryCommentActivity;
import com.velrato.edu.task.EduVacationActivity;
import com.velrato.edu.task.RelatedTaskActivity;
import com.velrato.edu.task.SearchTaskActivity;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** I1–I9, J1–J3, P1–P2: articles, education vacations and the in-app web pages. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	/**
	 * The account is created on the server the first time login or child needs it.
	 */
	private static final String ME = "13800000009";
	/**
	 * The article list passes this picture as Share_Bitmap_Url when article 206's row is tapped,
	 * as readAnArticleWhichIsThenMarkedRead checks.
	 */
	private static final String ARTICLE_PIC = "http://127.0.0.1:18080/pic/article206.png";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * A fresh reference is taken in each setUp.
	 */
	private Backend backend;

	@Before
	public void setUp() {
		// server() clears the backend's data and the WeChat factory's recorded request, and
		// broadcasts connectivity, so each test starts from the same server state.
		backend = AppTest.server();
	}

	/**
	 * Both the article list and the related-article screen use this list id, so the helper serves
	 * both.
	 */
	private static ListView list(Activity activity) {
		return (ListView) activity.findViewById(R.id.articleListView);
	}

	/**
	 * No convertView is passed, so a new row is built for any position, whether or not the
	 * ListView has laid it out.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The article titles the list shows. */
	private static List<String> titles(ListView list) {
		// An adapter with no rows gives an empty list.
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			rows.add(text(row(list, i), R.id.articleListItemTitle));
		}
		return rows;
	}

	/**
	 * The whole ordered list must match, so a missing, extra or reordered row keeps the loop
	 * waiting until waitUntil times out.
	 */
	private static void waitForTitles(final ListView list, String... titles) throws Exception {
		final List<String> expected = Arrays.asList(titles);
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return titles(list).equals(expected);
			}
		});
	}

	/**
	 * The field stays empty until the screen's data has arrived, so non-empty text marks the load
	 * as done.
	 */
	private static void waitForText(final Activity activity, final int id) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(activity, id).length() > 0;
			}
		});
	}

	private static void waitForVisible(final Activity activity, final int id) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(id).getVisibility() == View.VISIBLE;
			}
		});
	}

	/** Waits for the popup the screen opens and returns it. */
	private PopupWindow popup(final Class<? extends PopupWindow> type) throws Exception {
		// The latest popup may be left from an earlier screen, so both the type and the showing
		// state are checked.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				PopupWindow popup = shadowOf(app).getLatestPopupWindow();
				return type.isInstance(popup) && popup.isShowing();
			}
		});
		return shadowOf(app).getLatestPopupWindow();
	}

	/** Logs in with a child in 大班, whose age the home tab makes current, and returns the home tab. */
	private GuideActivity home() throws Exception {
		// AppTest.child picks the age label by index, so 3 gives 大班.
		AppTest.child(backend, ME, "小明", 3);
		// login returns the main tab intent, and home opens it and waits for the home tab's banner
		// text.
		return AppTest.home(AppTest.login(backend, ME));
	}

	/** Opens the articles from the home menu. */
	private ArticleListActivity articles() throws Exception {
		// The second home menu item starts the article list.
		click(home(), R.id.menu_item_two);
		final ArticleListActivity list = start(nextStarted());
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				// The screen either shows rows or keeps its loading layout visible, which the
				// failing-load test relies on, so neither case can time out here.
				return list(list).getAdapter().getCount() > 0 || list.findViewById(R.id.articleLoadingLayout).getVisibility() == View.VISIBLE;
			}
		});
		return list;
	}

	/** Logs in and opens the article as a row of the article list does. */
	private ArticleIntroduceActivity read(int id, String pic) throws Exception {
		// Only the logged-in state matters here; the main tab intent that login returns is
		// ignored.
		AppTest.login(backend, ME);
		Intent intent = new Intent(app, ArticleIntroduceActivity.class);
		// These are the same two extras a list row sends for article 206.
		intent.putExtra("Article_Id", id);
		intent.putExtra("Share_Bitmap_Url", pic);
		ArticleIntroduceActivity article = start(intent);
		waitForText(article, R.id.introduceTitleView);
		return article;
	}

	private EduVacationActivity vacation(int id) throws Exception {
		Intent intent = new Intent(app, EduVacationActivity.class);
		intent.putExtra("Edu_Vacation_Id", id);
		EduVacationActivity vacation = start(intent);
		waitForText(vacation, R.id.edu_vacation_headline);
		return vacation;
	}

	private static String html(Activity activity, int webViewId) {
		// These screens render their HTML through loadDataWithBaseURL, so the body text is read
		// from that call's data rather than from a loaded URL.
		return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
	}

	private int titleColour(ListView list, int position) {
		// The row is freshly built, so its colour reflects the adapter's current read state for
		// that position.
		return ((TextView) row(list, position).findViewById(R.id.articleListItemTitle)).getCurrentTextColor();
	}

	@Test
	public void browseTheArticlesForMyChildsAge() throws Exception {
		ListView list = list(articles());
		assertEquals(Arrays.asList("幼小衔接要准备什么", "孩子爱发脾气", "生活中的数学游戏"), titles(list));
		View first = row(list, 0);
		assertEquals("不只是识字和算术", text(first, R.id.articleListItemIntroduction));
		assertEquals(app.getString(R.string.up), text(first, R.id.articleListItemUpCount));
		assertEquals("评论", text(first, R.id.articleListItemCommentCount));
		// An unread title is dark blue; after reading, the row turns gray (see
		// readAnArticleWhichIsThenMarkedRead).
		assertEquals(app.getColor(R.color.font_dark_blue), titleColour(list, 0));
	}

	@Test
	public void aRowReusedForAnArticleWithoutAPictureShowsThePlaceholder() throws Exception {
		// Article 206 sits at row 1, so clearing its picture leaves row 0 with a picture and row 1
		// without one.
		backend.catalogueItem("articles", 206, "").addProperty("pic", "");
		ListView list = list(articles());
		View row = row(list, 0);
		final ImageView icon = (ImageView) row.findViewById(R.id.articleListItemIcon);
		// This waits until row 0's picture has replaced the default icon, so the reused row starts
		// out holding a real image.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return shadowOf(icon.getDrawable()).getCreatedFromResId() != R.drawable.icon_list_default;
			}
		});
		// the row scrolls out and comes back for 孩子爱发脾气, which has no picture
		list.getAdapter().getView(1, row, list);
		// Passing the row as convertView rebinds the same view, so the placeholder has to be set
		// again, or row 0's picture would stay.
		assertEquals("孩子爱发脾气", text(row, R.id.articleListItemTitle));
		assertEquals(R.drawable.icon_list_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
	}

	/** Opens the search from the article list, submits the keyword and hands the result back to the list. */
	private SearchTaskActivity search(ArticleListActivity list, String keyword) throws Exception {
		// The search is started with Search_Type 2, the value checked on the next line for article
		// searches.
		click(list, R.id.articleSearchLayout);
		Intent ask = nextStarted();
		assertEquals(2, ask.getIntExtra("Search_Type", 0));
		SearchTaskActivity search = start(ask);
		type(search, R.id.search_task_input, keyword);
		click(search, R.id.task_search_submit);
		// Robolectric does not hand results between activities built separately, so an accepted
		// search's result is delivered to the list by hand; a refused keyword leaves the search
		// open and nothing is delivered.
		if (search.isFinishing()) {
			shadowOf(list).receiveResult(ask, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
		}
		return search;
	}

	@Test
	public void searchArticles() throws Exception {
		ArticleListActivity list = articles();
		search(list, "数学");
		// Only the article whose title contains the keyword is left, and the keyword is shown in
		// the search bar.
		waitForTitles(list(list), "生活中的数学游戏");
		assertEquals("数学", text(list, R.id.articleSearchText));
	}

	@Test
	public void aSearchWithNoHitsShowsTheEmptyTipAndABlankOneIsRefused() throws Exception {
		ArticleListActivity list = articles();
		search(list, "恐龙");
		// A search with no hits shows the empty layout with its tip and hides the list header.
		waitForVisible(list, R.id.articleEmptyLayout);
		assertEquals(app.getString(R.string.empty_article_tip), text(list, R.id.emptyText));
		assertEquals(View.GONE, list.findViewById(R.id.articleHeaderLayout).getVisibility());

		// A keyword of only spaces is refused: the search stays open and a notice dialog shows
		// search_invalid.
		SearchTaskActivity search = search(list, "  ");
		assertFalse(search.isFinishing());
		assertEquals(app.getString(R.string.search_invalid), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.notice_message));
	}

	@Test
	public void theArticleListFailsToLoadThenReloads() throws Exception {
		// Every request to this path fails while it is in failing, so the list stays on its
		// loading layout, hides the search bar and shows the server-busy toast.
		backend.failing.add("/searcharticle/json");
		ArticleListActivity list = articles();
		assertEquals(View.VISIBLE, list.findViewById(R.id.articleLoadingLayout).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.articleSearchLayout).getVisibility());
		assertEquals("服务器繁忙，请稍后再试", AppTest.lastToast());

		// Once the endpoint answers again, the reload button fetches the list and brings the
		// search bar back.
		backend.failing.clear();
		click(list, R.id.netReloadButton);
		waitForTitles(list(list), "幼小衔接要准备什么", "孩子爱发脾气", "生活中的数学游戏");
		assertEquals(View.GONE, list.findViewById(R.id.articleLoadingLayout).getVisibility());
		assertEquals(View.VISIBLE, list.findViewById(R.id.articleSearchLayout).getVisibility());
	}

	@Test
	public void readAnArticleWhichIsThenMarkedRead() throws Exception {
		ArticleListActivity articles = articles();
		ListView list = list(articles);
		// Row 1 is article 206, so the started intent carries that id and its picture.
		list.performItemClick(row(list, 1), 1, 1);
		Intent intent = nextStarted();
		assertEquals(206, intent.getIntExtra("Article_Id", 0));
		assertEquals(ARTICLE_PIC, intent.getStringExtra("Share_Bitmap_Url"));
		ArticleIntroduceActivity article = start(intent);
		waitForText(article, R.id.introduceTitleView);
		assertEquals("孩子爱发脾气", text(article, R.id.introduceTitleView));
		assertTrue(html(article, R.id.introduceWebView).contains("<p>先说出孩子的感受：“你很生气”，等他平静下来再讲道理。</p>"));

		// After the article is read, row 1's title turns gray while row 0 stays dark blue, so the
		// read state outlives the article screen.
		assertEquals(app.getColor(R.color.font_gray), titleColour(list, 1));
		assertEquals(app.getColor(R.color.font_dark_blue), titleColour(list, 0));
	}

	private static int upIcon(Activity article) {
		return shadowOf(((ImageButton) article.findViewById(R.id.introduceUpButton)).getDrawable()).getCreatedFromResId();
	}

	private static void waitForIcon(final Activity article, final int icon) throws Exception {
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return upIcon(article) == icon;
			}
		});
	}

	@Test
	public void likeAnArticleAndTakeTheLikeBack() throws Exception {
		ArticleIntroduceActivity article = read(206, ARTICLE_PIC);
		// The first tap records a like for post 206 with postType 2, the same type the article
		// comment below carries, and switches the button to its highlighted icon.
		click(article, R.id.introduceUpButton);
		waitForIcon(article, R.drawable.btn_up_highlighted);
		assertEquals(206, backend.ups.get(0).get("postID").getAsInt());
		assertEquals(2, backend.ups.get(0).get("postType").getAsInt());

		// A second tap takes the like back: the icon reverts and the server's ups list is empty
		// again.
		click(article, R.id.introduceUpButton);
		waitForIcon(article, R.drawable.btn_up);
		assertEquals(0, backend.ups.size());
	}

	@Test
	public void commentOnAnArticle() throws Exception {
		click(read(206, ARTICLE_PIC), R.id.introduceCommentButton);
		Intent intent = nextStarted();
		assertEquals(DiaryCommentActivity.class.getName(), started(intent));
		// The default is true, so the assertion also fails if the extra is missing.
		assertFalse(intent.getBooleanExtra(DiaryCommentActivity.isFromFriendKey, true));
		final DiaryCommentActivity comments = start(intent);
		// The collect-count text fills in once the comment screen has loaded.
		waitForText(comments, R.id.diary_comment_collect_count);

		click(comments, R.id.diary_comment_action_comment);
		type(comments, R.id.diary_comment_input, "说得真好");
		click(comments, R.id.diary_comment_send);
		// After one comment is sent, the counter reads 评论 followed by three spaces and 1.
		waitUntil(new Callable<Boolean>() {
			public Boolean call() {
				return text(comments, R.id.diary_comment_collect_count).equals("评论   1");
			}
		});
		assertEquals(1, backend.comments.size());
		assertEquals("说得真好", backend.comments.get(0).get("content").getAsString());
		assertEquals(2, backend.comments.get(0).get("postType").getAsInt());
		assertEquals(206, backend.comments.get(0).get("postID").getAsInt());
		ListView list = ((PullToRefreshListView) comments.findViewById(R.id.diary_comment_list)).getRefreshableView();
		// The pull-to-refresh list puts header views ahead of the data, so the first comment sits
		// at the header count.
		View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
		assertEquals("说得真好", text(row, R.id.classpool_comment_item_comment));
	}

	@Test
	public void shareAnArticle() throws Exception {
		// The installed flag lets the share reach WXAPIFactory, whose last request wechatMessage
		// reads.
		WXAPIFactory.setWXAppInstalled(true);
		click(read(206, ARTICLE_PIC), R.id.introduceShareButton);
		popup(ActionPopupWindow.class);
		AppTest.shareTo(R.id.share_weixin);
		// Scene 0 is a chat; article links use type=7, while the vacation article uses type=9 and
		// the vacation type=8 in the tests below.
		assertEquals("0|孩子爱发脾气|我通过“教育家”App 分享了一篇文章，你也来看看吧~|http://127.0.0.1:18080/page/share?type=7&id=206", AppTest.wechatMessage());
	}

	@Test
	public void findRelatedTestsAndTasksForAnArticle() throws Exception {
		ArticleIntroduceActivity article = read(206, ARTICLE_PIC);
		// Choosing related tests starts RelatedTestActivity with the article's tag and closes the
		// popup.
		click(article, R.id.introduceMoreButton);
		PopupWindow more = popup(RelatedPopupWindow.class);
		more.getContentView().findViewById(R.id.searchRelatedTestButton).performClick();
		Intent tests = nextStarted();
		assertEquals(RelatedTestActivity.class.getName(), started(tests));
		assertEquals("生活", tests.getStringExtra("Associate_Tag"));
		assertFalse(more.isShowing());

		// The first choice closed the popup, so the more button must open it again before related
		// tasks can be chosen.
		click(article, R.id.introduceMoreButton);
		popup(RelatedPopupWindow.class).getContentView().findViewById(R.id.searchRelatedTaskButton).performClick();
		Intent tasks = nextStarted();
		assertEquals(RelatedTaskActivity.class.getName(), started(tasks));
		assertEquals("生活", tasks.getStringExtra("Associate_Tag"));
	}

	/** Opens the related articles as the task in progress and the evaluation do. */
	private RelatedArticleActivity related(String tag) throws Exception {
		Intent intent = new Intent(app, RelatedArticleActivity.class);
		intent.putExtra("Associate_Tag", tag);
		return start(intent);
	}

	@Test
	public void browseRelatedArticles() throws Exception {
		// home() leaves a logged-in user whose child's school age has been made current before the
		// related list opens.
		home();
		RelatedArticleActivity related = related("数学");
		ListView list = list(related);
		// Tag 数学 gives two articles, and row 1 is article 211.
		waitForTitles(list, "幼小衔接要准备什么", "生活中的数学游戏");
		list.performItemClick(row(list, 1), 1, 1);
		Intent article = nextStarted();
		assertEquals(ArticleIntroduceActivity.class.getName(), started(article));
		assertEquals(211, article.getIntExtra("Article_Id", 0));

		// A tag with no articles shows the empty layout with its own text.
		RelatedArticleActivity none = related("自然");
		waitForVisible(none, R.id.relatedArticleEmptyLayout);
		assertEquals(app.getString(R.string.empty_related_article), text(none, R.id.emptyText));
	}

	@Test
	public void readAndShareTheArticleOfAVacation() throws Exception {
		AppTest.login(backend, ME);
		// Vacation 301's article link opens its article, 501.
		click(vacation(301), R.id.edu_vacation_article);
		Intent intent = nextStarted();
		assertEquals(EleArticleActivity.class.getName(), started(intent));
		assertEquals(501, intent.getIntExtra("Ele_Article_Id", 0));
		EleArticleActivity article = start(intent);
		waitForText(article, R.id.eleArticleTitleView);
		assertEquals("带孩子去海边要准备什么", text(article, R.id.eleArticleTitleView));
		assertTrue(html(article, R.id.eleArticleWebView).contains("<p>防晒霜、帽子、换洗衣物，再带一只小水桶。</p>"));

		click(article, R.id.eleArticleShareButton);
		popup(ActionPopupWindow.class);
		AppTest.shareTo(R.id.share_tencent);
		Intent weibo = nextStarted();
		assertEquals("我通过“教育家”App 分享了一个教游电子任务，你也来看看吧~《带孩子去海边要准备什么》http://127.0.0.1:18080/page/share?type=9&id=501",
				weibo.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("image/*", weibo.getType());
	}

	@Test
	public void sharingAVacationArticleThatFailedToLoadDoesNothing() throws Exception {
		AppTest.login(backend, ME);
		// With its content failing to load, the article screen shows the empty layout and the
		// share tap opens no popup.
		backend.failing.add("/elearticle/json");
		Intent intent = new Intent(app, EleArticleActivity.class);
		intent.putExtra("Ele_Article_Id", 501);
		EleArticleActivity article = start(intent);
		waitForVisible(article, R.id.emptyLayout);
		click(article, R.id.eleArticleShareButton);
		assertNull(shadowOf(app).getLatestPopupWindow());
	}

	@Test
	public void readAVacationPage() throws Exception {
		// Long titles and intros are shown cut short with "...", and each offer shows its price
		// with ¥ and the 起/人 note, followed by its tags in order.
		EduVacationActivity vacation = vacation(301);
		assertEquals("海边亲子夏令营", text(vacation, R.id.edu_vacation_headline));
		assertTrue(html(vacation, R.id.edu_vacation_content).contains("<p>带孩子去海边，认识潮汐和贝壳。</p>"));
		assertEquals("带孩子去海边要准备什么", text(vacation, R.id.edu_vacation_article_title));
		assertEquals("防晒、换洗衣物和一只小水桶，让孩子尽情玩沙玩...", text(vacation, R.id.edu_vacation_article_intro));
		ViewGroup offers = (ViewGroup) vacation.findViewById(R.id.edu_vacation_container);
		assertEquals(2, offers.getChildCount());
		View first = offers.getChildAt(0);
		assertEquals("海边亲子营·五天四晚（含往返机票与酒店住...", text(first, R.id.view_vacation_item_title));
		assertEquals("¥3980", text(first, R.id.view_vacation_item_price));
		assertEquals("起/人", text(first, R.id.view_vacation_item_price_desc));
		ViewGroup tags = (ViewGroup) first.findViewById(R.id.view_vacation_item_tags);
		assertEquals("亲子", ((TextView) tags.getChildAt(0)).getText().toString());
		assertEquals("海边", ((TextView) tags.getChildAt(1)).getText().toString());
	}

	@Test
	public void openAnOffersWebPage() throws Exception {
		((ViewGroup) vacation(301).findViewById(R.id.edu_vacation_container)).getChildAt(1).performClick();
		Intent intent = nextStarted();
		assertEquals(WebViewActivity.class.getName(), started(intent));
		WebViewActivity page = start(intent);
		assertEquals("http://127.0.0.1:18080/page/vacation?id=402", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void shareTheVacation() throws Exception {
		AppTest.login(backend, ME);
		WXAPIFactory.setWXAppInstalled(true);
		// The share message takes the vacation's title and description and uses a type=8 link.
		click(vacation(302), R.id.edu_vacation_action);
		popup(ActionPopupWindow.class);
		AppTest.shareTo(R.id.share_weixin);
		assertEquals("0|草原骑马之旅|在草原上骑马、看星星|http://127.0.0.1:18080/page/share?type=8&id=302", AppTest.wechatMessage());
	}

	@Test
	public void aVacationThatCouldNotLoadIgnoresShareAndArticleTaps() throws Exception {
		// Going offline before the start makes the vacation's load fail and show a notice dialog,
		// which is closed first.
		AppTest.goOffline();
		Intent intent = new Intent(app, EduVacationActivity.class);
		intent.putExtra("Edu_Vacation_Id", 302);
		EduVacationActivity vacation = start(intent);
		ShadowDialog.getLatestDialog().findViewById(R.id.notice_ok_btn).performClick();
		// With nothing loaded, the share and article taps open no popup, start no activity and
		// leave the screen open.
		click(vacation, R.id.edu_vacation_action);
		click(vacation, R.id.edu_vacation_article);
		assertNull(shadowOf(app).getLatestPopupWindow());
		assertNull(shadowOf(app).getNextStartedActivity());
		assertFalse(vacation.isFinishing());
	}

	@Test
	public void visitTheShopFromTheFindTab() throws Exception {
		MainTabActivity tabs = start(AppTest.login(backend, ME));
		click(tabs, R.id.radio_tab_find);
		// The fourth entry of the find tab opens the shop page in the web view.
		click(start(AppTest.tabContent(tabs)), R.id.layout_find_fourth);
		WebViewActivity shop = start(nextStarted());
		assertEquals("http://wd.koudai.com/?userid=YOUR_USER_ID&appid=com.koudai.weidian.buyer&wfr=vdbuyer!h5&fr=qqShare",
				shadowOf((WebView) shop.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void goBackInsideAWebPage() throws Exception {
		String agreement = app.getString(R.string.agreement_url);
		Intent intent = new Intent(app, WebViewActivity.class);
		intent.putExtra("Load_Url", agreement);
		WebViewActivity page = start(intent);
		WebView web = (WebView) page.findViewById(R.id.webview);
		ShadowWebView shadow = shadowOf(web);
		assertEquals(agreement, shadow.getLastLoadedUrl());
		// the user follows two links of the page
		shadow.pushEntryToHistory(agreement);
		shadow.pushEntryToHistory(agreement + "#1");
		shadow.pushEntryToHistory(agreement + "#2");

		// Both the back key and the back view step back in the page's history while there is an
		// entry to go back to; with none left, the back view finishes the screen.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(agreement + "#1", web.getOriginalUrl());
		click(page, R.id.back_view);
		assertEquals(agreement, web.getOriginalUrl());
		assertFalse(page.isFinishing());
		click(page, R.id.back_view);
		assertTrue(page.isFinishing());

		// Without Load_Url the web view loads nothing.
		WebViewActivity blank = start(new Intent(app, WebViewActivity.class));
		assertNull(shadowOf((WebView) blank.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	@Test
	public void aVisitorReadsAnArticleButIsGatedFromLikingCommentingAndRelated() throws Exception {
		// visit enters as a visitor through the login chooser and picks the third school age row.
		AppTest.visit(2);
		Intent intent = new Intent(app, ArticleIntroduceActivity.class);
		intent.putExtra("Article_Id", 206);
		ArticleIntroduceActivity article = start(intent);
		waitForText(article, R.id.introduceTitleView);
		// Each of these buttons starts VisitDialog instead of acting, so no like reaches the
		// server.
		for (int button : new int[] { R.id.introduceUpButton, R.id.introduceCommentButton, R.id.introduceMoreButton }) {
			click(article, button);
			assertEquals(VisitDialog.class.getName(), started(nextStarted()));
		}
		assertTrue(backend.ups.isEmpty());
	}
}
