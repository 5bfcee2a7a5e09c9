package com.velrato.edu;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrato.edu.adapter.ChildGalleryAdapter;
import com.velrato.edu.adapter.ChildTaskAdapter;
import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.bean.EduvacationListBean;
import com.velrato.edu.bean.HomePageItemBean;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.settings.ModifyBabyInfoActivity;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.DrawableSelectors;
import com.velrato.edu.util.RoundedDrawables;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GuideActivity extends BaseActivity {

	static final String logTag = GuideActivity.class.getName();
	
	private ImageButton addChildButton;
	com.nostra13.universalimageloader.core.DisplayImageOptions imageOptions;
	com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	
	/**
	 * Banner items.
	 * */
	ViewPager bannerPager;
	List<View> bannerViews;
	LinearLayout indicatorLayout;
	ImageView[] indicatorDots;
	int currentPage;
	int bannerPosition;
	
	List<EduvacationListBean> eduvacationList;
	
	/**
	 * Task list.
	 * */
	PullToRefreshListView childListView;
	private View footerView;
	/**
	 * Starts empty and is replaced by the task list from the home-page data when a non-automatic
	 * refresh delivers one; the adapter is given the same list.
	 */
	List<ChildTaskBean> childTasks = new ArrayList<ChildTaskBean>();
	private ChildTaskAdapter taskAdapter;
	
	Gallery childGallery;
	List<ChildBean> childList = new ArrayList<ChildBean>();
	ChildGalleryAdapter childAdapter;
	/**
	 * Index into childList of the child last passed to selectChild. reloadChildren compares it
	 * with the newly found index to choose between selecting at once and posting a delayed
	 * message.
	 */
	private int selectedChildIndex;
	
	/** 
	 * Task menus
	 * */
	private RelativeLayout menuItemOne;
	private RelativeLayout menuItemTwo;
	private RelativeLayout menuItemThree;
	
	/**
	 * Banner hint
	 * */
	private TextView headerHintText;
	private TextView tagsText;
	private LinearLayout headerContentLayout;
	private RelativeLayout visitorBannerLayout;
	private RelativeLayout bannerLayoutOne;
	private RelativeLayout bannerLayoutTwo;
	private RelativeLayout bannerLayoutThree;
	private ImageView bannerImageOne;
	private ImageView bannerImageTwo;
	private ImageView bannerImageThree;
	private TextView bannerTitleOne;
	private TextView bannerTitleTwo;
	private TextView bannerTitleThree;
	private TextView bannerDescOne;
	private TextView bannerDescTwo;
	int headerCount = 2;
	
	List<HomePageItemBean> homePageItems = new ArrayList<HomePageItemBean>();
	
	/**
	 * Built with this activity; receives the delayed selection message that reloadChildren posts.
	 */
	Handler selectHandler = new GuideHandler(this);
	
	/**
	 * Records the index and copies the child's id, name, school age value and label, picture,
	 * birthday, type and gender into HomePageHelper, where both refreshes read the selected id.
	 * The index must lie within childList, or get throws.
	 */
	void selectChild(int selected) {
		selectedChildIndex = selected;
		ChildBean child = childList.get(selectedChildIndex);
		
		HomePageHelper.setCurrentSelectId(GuideActivity.this, child.id);		
		HomePageHelper.setCurrentBaby(GuideActivity.this, child.childName);
		HomePageHelper.setCurrentBabyId(GuideActivity.this, child.id);
		HomePageHelper.setCurrentBabySchoolage(GuideActivity.this, child.schoolAgeValue);
		HomePageHelper.setCurrentBabySchoolageStr(GuideActivity.this, child.schoolAgeName);
		HomePageHelper.setCurrentBabyPicture(GuideActivity.this, child.picture);
		HomePageHelper.setCurrentBabyBirthday(GuideActivity.this, child.birthday);
		HomePageHelper.setCurrentBabyChildType(GuideActivity.this, child.childType);
		HomePageHelper.setCurrentBabyGender(GuideActivity.this, child.gender);
		
		Log.i(logTag, selected + "*********" + child.id);
	}
	
	/**
	 * Binds the gallery to childList through its adapter and sends selection and click events to
	 * listeners built with this activity. With fling callbacks off, selection fires only for the
	 * item the gallery settles on, not for each item passed.
	 */
	private void initGallery(View headerView) {
		// Child gallery.
		childGallery = (Gallery)headerView.findViewById(R.id.gallery_child);
		childAdapter = new ChildGalleryAdapter(this, childList);
		childGallery.setAdapter(childAdapter);
		childGallery.setFocusable(true);
		childGallery.setCallbackDuringFling(false);
		childGallery.setOnItemSelectedListener(new GuideSpinnerListener(this));
		childGallery.setOnItemClickListener(new GuideBabyItemListener(this));
	}
	
	/**
	 * Fills the three banner cards from the Home_Page_Items list in the map, which must hold at
	 * least three items or get throws IndexOutOfBoundsException. The task list is replaced only
	 * when autoRefresh is false and the map holds a non-null Child_Task_List, so an automatic
	 * refresh updates only the header.
	 */
	final void updateHomePage(boolean autoRefresh, Map<String,Object> data) {
		((ListView)childListView.getRefreshableView()).removeFooterView(footerView);
		
		// showEmptyState hides these, and the line above removes its footer; removing a footer
		// that is not attached only returns false.
		headerHintText.setVisibility(View.VISIBLE);
		headerContentLayout.setVisibility(View.VISIBLE);
		
		// Visitor sign
		if (PreferenceUtil.getBoolean(GuideActivity.this, "Is_Visit_User"))
			visitorBannerLayout.setVisibility(View.GONE);
		else
			visitorBannerLayout.setVisibility(View.VISIBLE);
		
		// Update banner
		homePageItems = (List<HomePageItemBean>)data.get("Home_Page_Items");
		// An image loads only for a non-blank URL, so a blank picture keeps the view's current
		// image while the title and description still update.
		if (!StringUtils.isBlank(homePageItems.get(0).getPic()))
			imageLoader.displayImage(homePageItems.get(0).getPic(), bannerImageOne, imageOptions);
		bannerTitleOne.setText(homePageItems.get(0).getTitle());
		bannerDescOne.setText(homePageItems.get(0).getDescription());
		if (!StringUtils.isBlank(homePageItems.get(1).getPic()))
			imageLoader.displayImage(homePageItems.get(1).getPic(), bannerImageTwo, imageOptions);
		bannerTitleTwo.setText(homePageItems.get(1).getTitle());
		bannerDescTwo.setText(homePageItems.get(1).getDescription());
		if (!StringUtils.isBlank(homePageItems.get(2).getPic()))
			imageLoader.displayImage(homePageItems.get(2).getPic(), bannerImageThree, imageOptions);
		bannerTitleThree.setText(homePageItems.get(2).getTitle());
		
		// Joins the third item's tag, count and scene, skipping blank ones, each followed by two
		// spaces. With tag "A", a blank count and scene "B", the text is "A  B  ".
		String displayTag = "";
		if (!StringUtils.isBlank(homePageItems.get(2).getDisplayTag()))
			displayTag += (homePageItems.get(2).getDisplayTag() + "  ");
		if (!StringUtils.isBlank(homePageItems.get(2).getDisplayCount()))
			displayTag += (homePageItems.get(2).getDisplayCount() + "  ");
		if (!StringUtils.isBlank(homePageItems.get(2).getDisplayScene()))
			displayTag += (homePageItems.get(2).getDisplayScene() + "  ");
		tagsText.setText(displayTag);
		
		if (!autoRefresh) {
			List<ChildTaskBean> tasks = (List<ChildTaskBean>)data.get("Child_Task_List");
			if (tasks != null) {
				childTasks = tasks;
				taskAdapter.setTasks(childTasks);
			}
		}
	}

	/**
	 * When the launch intent says the child list was already fetched, it is read from CacheStore.
	 * An empty list opens the add-child screen; otherwise the gallery is filled and moved to the
	 * stored selection. Without the flag, the list is requested through HomePageHelper and its
	 * callback handles the result.
	 */
	private void loadChildList() {
		boolean isRefreshedAll = getIntent().getBooleanExtra("Has_Got_Childlist", false);
		if (isRefreshedAll) {
			childList = CacheStore.getChildList(this, 0);
			if (childList.size() == 0) {
				openModifyBabyInfo();
			} else {
				childAdapter.setChildren(childList);
				childGallery.setSelection(findSelectedIndex());
			}
		} else {
			HomePageHelper.loadChildList(this, 0, new GuideChildListCallback(this));
		}
	}
	
	/**
	 * Both refreshes read the selected child id and the visitor flag at call time, so they act on
	 * whichever child selectChild stored last.
	 */
	final void refreshTasks() {
		final int childId = HomePageHelper.getCurrentSelectId(GuideActivity.this);
		boolean isVisitUser = PreferenceUtil.getBoolean(GuideActivity.this, "Is_Visit_User");
		HomePageHelper.loadHomePage(GuideActivity.this, childId, isVisitUser, 
				new GuideLoadCallback(this, isVisitUser));
	}
	
	/**
	 * Takes the same inputs as refreshTasks but calls loadHomePageData with its own callback type.
	 */
	final void refreshHomePage() {
		final int childId = HomePageHelper.getCurrentSelectId(GuideActivity.this);
		boolean isVisitUser = PreferenceUtil.getBoolean(GuideActivity.this, "Is_Visit_User");
		HomePageHelper.loadHomePageData(GuideActivity.this, childId, isVisitUser, 
				new GuideHomePageDataCallback(this, isVisitUser));
	}
	
	private void initRefreshListener() {
		childListView.setOnRefreshListener(new GuideRefreshListener(this));
	}
	
	/**
	 * Item clicks are set on the pull-to-refresh wrapper, while long clicks are set on the
	 * ListView that getRefreshableView returns.
	 */
	private void initListeners() {
		childListView.setOnItemClickListener(new GuideTaskItemListener(this));
		((ListView)childListView.getRefreshableView())
			.setOnItemLongClickListener(new GuideTaskLongClickListener(this));
	}
	
	private void initFooterView() {
		footerView = LayoutInflater.from(this).inflate(R.layout.list_task_empty, null);
	}
	
	/**
	 * Init menu items
	 * init banner layout
	 * init the child picture scroller.
	 * */
	private void initHeaderView() {
		// Inflated without a parent and added to the list as a header view, so it scrolls with the
		// tasks.
		View headerView = LayoutInflater.from(GuideActivity.this)
				.inflate(R.layout.header_child, null);
		
		menuItemOne = (RelativeLayout)headerView.findViewById(R.id.menu_item_one);
		// Each menu item gets a selector of rounded drawables with radius 6, built from the given
		// resource values. Items two and three reuse the first item's two drawables for their last
		// two states.
		GradientDrawable menuNormalBg = RoundedDrawables.createRoundedDrawable(GuideActivity.this,
				2131296273, 6.0f);
		GradientDrawable menuPressedBg = RoundedDrawables.createRoundedDrawable(GuideActivity.this,
				2131296274, 6.0f);
		menuItemOne.setBackgroundDrawable(DrawableSelectors.createButtonSelector(GuideActivity.this,
				menuNormalBg, menuPressedBg, menuPressedBg, menuNormalBg));
		menuItemOne.setOnClickListener(new GuideTaskListListener(this));
		
		menuItemTwo = (RelativeLayout)headerView.findViewById(R.id.menu_item_two);
		GradientDrawable orangeNormalBg = RoundedDrawables.createRoundedDrawable(GuideActivity.this,
				2131296353, 6.0f);
		GradientDrawable orangePressedBg = RoundedDrawables.createRoundedDrawable(GuideActivity.this,
				2131296354, 6.0f);
		menuItemTwo.setBackgroundDrawable(DrawableSelectors.createButtonSelector(GuideActivity.this,
				orangeNormalBg, orangePressedBg, menuPressedBg, menuNormalBg));
		menuItemTwo.setOnClickListener(new GuideArticleListListener(this));
		
		menuItemThree = (RelativeLayout)headerView.findViewById(R.id.menu_item_three);
		GradientDrawable tealNormal = RoundedDrawables.createRoundedDrawable(GuideActivity.this,
				2131296355, 6.0f);
		GradientDrawable tealPressed = RoundedDrawables.createRoundedDrawable(GuideActivity.this,
				2131296356, 6.0f);
		menuItemThree.setBackgroundDrawable(DrawableSelectors.createButtonSelector(GuideActivity.this,
				tealNormal, tealPressed, menuPressedBg, menuNormalBg));
		menuItemThree.setOnClickListener(new GuideTestListener(this));
		
		// init banner
		headerHintText = (TextView)headerView.findViewById(R.id.text_header_hint);
		
		headerContentLayout = (LinearLayout)headerView.findViewById(R.id.layout_header_content);
		
		bannerLayoutOne = (RelativeLayout)headerView.findViewById(R.id.layout_banner_one);
		bannerLayoutOne.setOnClickListener(new GuideFirstBannerListener(this));
		bannerImageOne = (ImageView)headerView.findViewById(R.id.image_banner_one);
		bannerTitleOne = (TextView)headerView.findViewById(R.id.text_banner_title_one);
		bannerDescOne = (TextView)headerView.findViewById(R.id.text_banner_desc_one);
		
		bannerLayoutTwo = (RelativeLayout)headerView.findViewById(R.id.layout_banner_two);
		bannerLayoutTwo.setOnClickListener(new GuideSecondBannerListener(this));
		bannerImageTwo = (ImageView)headerView.findViewById(R.id.image_banner_two);
		bannerTitleTwo = (TextView)headerView.findViewById(R.id.text_banner_title_two);
		bannerDescTwo = (TextView)headerView.findViewById(R.id.text_banner_desc_two);
		
		bannerLayoutThree = (RelativeLayout)headerView.findViewById(R.id.layout_banner_three);
		bannerLayoutThree.setOnClickListener(new GuideThirdBannerListener(this));
		bannerImageThree = (ImageView)headerView.findViewById(R.id.image_banner_three);
		bannerTitleThree = (TextView)headerView.findViewById(R.id.text_banner_title_three);
		
		tagsText = (TextView)headerView.findViewById(R.id.text_tags);
		visitorBannerLayout = (RelativeLayout)headerView.findViewById(R.id.layout_visitor_banner);

		addChildButton = (ImageButton)headerView.findViewById(R.id.btn_child_add);
		addChildButton.setOnClickListener(new GuidePlusListener(this));
		// Visitor users see neither the add-child button nor the visitor banner; updateHomePage
		// applies the same rule to the banner on each load.
		if (PreferenceUtil.getBoolean(GuideActivity.this, "Is_Visit_User")) {
			addChildButton.setVisibility(View.GONE);
			visitorBannerLayout.setVisibility(View.GONE);
		} else {
			addChildButton.setVisibility(View.VISIBLE);
			visitorBannerLayout.setVisibility(View.VISIBLE);
		}
		
		// The gallery and childAdapter are set up here, before the header joins the list;
		// loadChildList and reloadChildren depend on childAdapter existing.
		initGallery(headerView);
		((ListView)childListView.getRefreshableView()).addHeaderView(headerView);
		
		// init banner.
		bannerPager = (ViewPager)findViewById(R.id.viewpager_banner);
		bannerViews = new ArrayList<View>();
		indicatorLayout = (LinearLayout)findViewById(R.id.layout_page_indicator);
	}

	/**
	 * Clears the fresh flag, rereads the cached children and finds the stored selection again. If
	 * the found index equals the current one, it selects the child and refreshes at once;
	 * otherwise it posts message 5001 carrying the index to selectHandler after 300 ms. An empty
	 * list clears the stored child and opens the add-child screen.
	 */
	final void reloadChildren() {
		HomePageHelper.setGuideFreshState(GuideActivity.this, false);
		childList = CacheStore.getChildList(this, 0);
		if (childList.size() > 0) {
			childAdapter.setChildren(childList);
			int newSelectIndex = findSelectedIndex();
			Log.i(logTag, "Selected:" + newSelectIndex);
			if (selectedChildIndex == newSelectIndex) {
				selectChild(newSelectIndex);
				childAdapter.setSelectedPosition(newSelectIndex);
				refreshTasks();
			} else {
				Message msg = Message.obtain();
				msg.what = 5001;
				msg.arg1 = newSelectIndex;
				selectHandler.sendMessageDelayed(msg, 300);
			}
		} else {
			childAdapter.setChildren(childList);
			clearChildInfo();
			openModifyBabyInfo();
		}
	}
	
	/**
	 * Resets the stored child fields to empty strings and zeros, so a later refreshTasks reads a
	 * selected id of 0.
	 */
	private void clearChildInfo() {
		HomePageHelper.setCurrentSelectId(GuideActivity.this, 0);
		HomePageHelper.setCurrentBaby(GuideActivity.this, "");
		HomePageHelper.setCurrentBabyId(GuideActivity.this, 0);
		HomePageHelper.setCurrentBabySchoolage(GuideActivity.this, 0);
		HomePageHelper.setCurrentBabySchoolageStr(GuideActivity.this, "");
		HomePageHelper.setCurrentBabyPicture(GuideActivity.this, "");
		HomePageHelper.setCurrentBabyBirthday(GuideActivity.this, 0L);
		HomePageHelper.setCurrentBabyChildType(GuideActivity.this, 0);
	}
	
	/**
	 * Compares each child's id with the stored selection and returns the first match. With no
	 * match or an empty list it returns 0. For example, stored id 42 and ids [7, 42] give 1.
	 */
	final int findSelectedIndex() {
		for (int i=0; i<childList.size(); i++) {
			if (childList.get(i).id == HomePageHelper.getCurrentSelectId(GuideActivity.this))
				return i;
		}
		return 0;
	}
	
	final void openModifyBabyInfo() {
		Intent intent = new Intent(this, ModifyBabyInfoActivity.class);
		intent.putExtra("Is_Edit", false);
		intent.putExtra("Is_Children_Empty", true);
		startActivity(intent);
	}
	
	/**
	 * Hides the header content and visitor banner, makes the hint invisible while keeping its
	 * space, clears the adapter with null and shows the empty footer. Removing the footer first
	 * keeps it from being added twice.
	 */
	final void showEmptyState() {
		((ListView)childListView.getRefreshableView()).removeFooterView(footerView);
		headerContentLayout.setVisibility(View.GONE);
		visitorBannerLayout.setVisibility(View.GONE);
		headerHintText.setVisibility(View.INVISIBLE);
		taskAdapter.setTasks(null);
		((ListView)childListView.getRefreshableView()).addFooterView(footerView);
	}
	
	private void loadEduvacationList() {
		HomePageHelper.loadEduvacationList(GuideActivity.this, new GuideEduListCallback(this));
	}
	
	/**
	 * Order matters: the adapter exists before the header is built, the header and childAdapter
	 * exist before loadChildList uses them, and the footer exists before any load can add or
	 * remove it.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		
		/**
		 * Begin init.
		 * */
		childListView = (PullToRefreshListView)findViewById(R.id.list_child_tasks);
		taskAdapter = new ChildTaskAdapter(this, childTasks);
		childListView.setAdapter(taskAdapter);
		
		// Images are cached in memory and on disk, decoded as ARGB_8888 and faded in over 300 ms.
		imageOptions = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeInBitmapDisplayer(300)).build();
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
		
		initRefreshListener();
		initListeners();
		
		initHeaderView();
		initFooterView();
		
		loadEduvacationList();
		loadChildList();
	}

	@Override
	protected void onPause() {
		super.onPause();
		HomePageHelper.setGuidePauseTime(GuideActivity.this, System.currentTimeMillis());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A set fresh flag forces a reload; otherwise the screen reloads only when the helper
		// reports it expired. reloadChildren clears the flag.
		boolean isFreshState = HomePageHelper.getGuideFreshState(GuideActivity.this);
		if (isFreshState) {
			reloadChildren();
		} else {
			boolean isExpired = HomePageHelper.isGuideExpired(GuideActivity.this);
			if (isExpired)
				reloadChildren();
		}
	}
}
