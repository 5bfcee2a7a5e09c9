/*
 * Friend circle screen: a pull-to-refresh list of diaries, with the logged-in user's avatar and
 * nickname in a list header. onCreate builds the header, adapter, image loader and popup, then
 * loadUserInfo fills the header and starts the first load, whose answer goes to
 * InitialLoadCallback. The package's callbacks and listeners share the diaries field and the
 * adapter, replacing the list and calling setItems. bindDiary attaches per-item listeners for
 * likes, comments, the more menu, title taps and picture preview. onResume reloads from the cache
 * when another screen has flagged a change.
 */
package com.velrato.edu.find;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;
import com.velrato.edu.bean.DiaryBean;
import com.velrato.edu.customview.MenuPopupWindow;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.FriendFreshPrefs;
import com.velrato.edu.util.DateWrapper;
import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FriendCircleActivity extends BaseActivity
{

	// -------------- 属性 --------------

	// ---- 私有静态常量属性 ----

	// 日志标签
	private static final String TAG = FriendCircleActivity.class.getName();

	// ---- 普通属性 ----

	// 返回按钮
	private TextView backButton;

	// 头像view
	private ImageView avatarView;

	// 昵称view
	private TextView nameView;

	// 内容列表
	PullToRefreshListView listView;

	// 内容列表Adapter
	BaseItemAdapter<DiaryBean> adapter;

	// 缓存的图片配置
	private DisplayImageOptions imageOptions;

	// 图片加载器
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;

	// 信息窗口
	MenuPopupWindow popupWindow;

	// 内容列表
	List<DiaryBean> diaries = new ArrayList<DiaryBean>();

	// -------------- 生命周期 --------------

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// 获取页面视图
		setContentView(R.layout.activity_friend_circle);

		// 查找界面views
		backButton = (TextView) findViewById(R.id.friend_circle_back_btn);
		listView = (PullToRefreshListView) findViewById(R.id.friend_circle_list);

		// 添加头部
		addListHeader();

		// 设置相关内容和事件
		backButton.setOnClickListener(new FinishClickListener(this));
		// Runs after addListHeader, so the header is already in the list before the adapter is
		// attached, which older ListView versions require.
		setupListView();

		// 图片loader相关设置
		imageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true)
				.bitmapConfig(Bitmap.Config.ARGB_8888)
				.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).build();
		// The options and loader must exist before loadUserInfo and any bindDiary call, since both
		// pass them to displayImage.
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

		// 信息窗口
		popupWindow = new MenuPopupWindow(this,
				DensityUtils.dpToPixels(225.0F, this),
				DensityUtils.dpToPixels(39.0F, this));

		// 加载用户信息
		loadUserInfo();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// The flag lets another screen signal that the cached community list changed. It is
		// cleared after one check, so the cache is read once per signal. A missing or empty cache
		// leaves the current list as it is.
		if (FriendFreshPrefs.getFriendFreshState(this))
		{
			List<DiaryBean> list = CacheStore.getCommunityList(this);
			if (list != null && list.size() > 0)
			{
				diaries = list;
				adapter.setItems(diaries);
			}
			FriendFreshPrefs.setFriendFreshState(this, false);
		}
	}

	// -------------- 方法 --------------

	/***********************************************
	 * 函数名称：loadUserInfo
	 * 功能描述：加载用户信息
	 ***********************************************/
	private void loadUserInfo()
	{
		// Reads the login name first, because the avatar URL and nickname are stored per user.
		// avatarView and nameView come from addListHeader, which must have run already.
		String currentUser = PreferenceUtil.getString(this,
				"Current_Login_User");
		// 显示头像
		String picsrc = PreferenceUtil.getUserString(this, currentUser,
				"User_Pic");
		if (!StringUtils.isBlank(picsrc))
		{
			imageLoader.displayImage(picsrc, avatarView, imageOptions);
		}
		// 显示昵称
		String nick = PreferenceUtil.getUserString(this, currentUser,
				"User_NickName");
		// A blank nickname falls back to the login name.
		if (StringUtils.isBlank(nick))
		{
			nick = currentUser;
		}
		nameView.setText(nick);

		// 加载内容列表
		DiaryManager.loadDiaryList(this, 0, false,
				new InitialLoadCallback(this));
	}

	// 更新赞的图标和数量
	final void updateUpButton(int upCount, boolean isUp, ImageView upIcon,
			TextView upText)
	{
		// Example: upCount 3 with isUp true shows "(3)" in gold beside the checked icon, and with
		// isUp false the same count is gray with the plain icon. A count of zero or less shows the
		// label text and the plain icon whatever isUp says.
		if (upCount > 0)
		{
			upText.setText("(" + upCount + ")");
			if (isUp)
			{
				upIcon.setImageResource(R.drawable.diary_icon_up_checked);
				upText.setTextColor(getResources().getColor(R.color.theme_gold));
			}
			else
			{
				upIcon.setImageResource(R.drawable.diary_icon_up);
				upText.setTextColor(getResources().getColor(R.color.gray_light));
			}
		}
		else
		{
			upIcon.setImageResource(R.drawable.diary_icon_up);
			upText.setText(R.string.prais);
			upText.setTextColor(getResources().getColor(R.color.gray_light));
		}
	}

	/*****************************************************
	 * 函数名称：bindDiary
	 * 功能描述：绑定内容列表中每一条内容
	 ******************************************************/
	final void bindDiary(ViewHolder viewHolder, final DiaryBean item, int position)
	{
		// 头像
		ImageView avatarView = (ImageView) viewHolder
				.findView(R.id.friend_card_image);

		// 昵称
		TextView nameText = (TextView) viewHolder
				.findView(R.id.friend_card_name);

		// 标题View
		TextView titleView = (TextView) viewHolder
				.findView(R.id.friend_card_task_name);

		// 评价内容
		TextView estimateText = (TextView) viewHolder
				.findView(R.id.friend_card_estimate);

		// 评价图片View
		ImageView estimateImage = (ImageView) viewHolder
				.findView(R.id.friend_card_estimate_image);

		// 时间View
		TextView timeText = (TextView) viewHolder
				.findView(R.id.friend_card_current_time);

		// 内容底部的条形
		RelativeLayout bottomLine = (RelativeLayout) viewHolder
				.findView(R.id.diary_card_bottom_line);

		// 赞View
		LinearLayout upLayout = (LinearLayout) viewHolder
				.findView(R.id.diary_card_rl_up_layout);
		ImageView upIcon = (ImageView) viewHolder
				.findView(R.id.diary_card_rl_up);
		TextView upText = (TextView) viewHolder
				.findView(R.id.diary_card_tv_up_num);

		// 更多操作按钮
		ImageView moreButton = (ImageView) viewHolder
				.findView(R.id.diary_card_click);

		// 评论View
		LinearLayout commentLayout = (LinearLayout) viewHolder
				.findView(R.id.diary_card_rl_comment_layout);
		TextView commentText = (TextView) viewHolder
				.findView(R.id.diary_card_tv_comment_num);

		// 头像设置
		if (!StringUtils.isBlank(item.getUserProfileUrl()))
		{
			// Rows are recycled, so each branch sets visibility explicitly; a row that last showed
			// an avatar must hide it when this item has none.
			avatarView.setVisibility(View.VISIBLE);
			imageLoader.displayImage(item.getUserProfileUrl(), avatarView, imageOptions);
		}
		else
		{
			avatarView.setVisibility(View.INVISIBLE);
		}

		// 昵称设置
		String userName = PreferenceUtil.getString(FriendCircleActivity.this,
				"Current_Login_User");
		// userName is the logged-in user, used below for the title listener and the more button.
		// name is the author's nickname, falling back to the author's user name.
		String name = item.getUserNickName();
		if (StringUtils.isBlank(name))
		{
			name = item.getUserName();
		}
		nameText.setText(name);

		// 标题设置
		if (!StringUtils.isBlank(item.getTitle()))
		{
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(item.getTitle());
		}
		else
		{
			titleView.setVisibility(View.GONE);
		}
		// Attached even when the title is hidden; the listener acts only on the author's own test
		// or task diaries.
		titleView.setOnClickListener(new TaskClickListener(this, item, userName));

		// 评价内容设置
		if (!StringUtils.isBlank(item.getDiary()))
		{
			estimateText.setVisibility(View.VISIBLE);
			// Long text is cut, so a 620-character diary shows its first 500 characters followed
			// by "...".
			if (item.getDiary().length() > 500)
			{
				estimateText.setText(item.getDiary().substring(0, 500) + "...");
			}
			else
			{
				estimateText.setText(item.getDiary());
			}
		}
		else
		{
			estimateText.setVisibility(View.GONE);
		}

		// 图片设置
		if (!StringUtils.isBlank(item.getPicUrl()))
		{
			estimateImage.setVisibility(View.VISIBLE);
			// The placeholder is set first so a recycled row does not show another item's picture
			// while this one loads.
			estimateImage.setImageResource(R.drawable.no_picture);
			imageLoader.displayImage(item.getPicUrl(), estimateImage, imageOptions);
		}
		else
		{
			estimateImage.setVisibility(View.GONE);
		}

		// 日期设置
		DateWrapper du = new DateWrapper(item.getUpdateTime());
		String timeFormat = du.formatDateTime();
		// Drops everything up to and including the first '-', so a year-first date loses its year.
		// With no '-', indexOf gives -1 and the whole string is kept.
		timeFormat = timeFormat.substring(timeFormat.indexOf("-") + 1);
		timeText.setText(timeFormat);

		// 赞数量设置
		updateUpButton(item.getUpCount(), item.isUp(), upIcon, upText);
		// The listener keeps this row's icon and text views so a like result can redraw them in
		// place without rebinding the list.
		upLayout.setOnClickListener(new UpClickListener(this, item, upIcon, upText));

		// 评论数量设置
		if (item.getCommentCount() > 0)
		{
			// Same pattern as likes: a positive count shows as "(n)" and zero shows the label
			// text.
			commentText.setText("(" + item.getCommentCount() + ")");
		}
		else
		{
			commentText.setText(R.string.comment);
		}

		// 评论点击事件
		commentLayout.setOnClickListener(new CommentClickListener(this, item));

		// 更多操作按钮设置
		if (userName.equals(item.getUserName()))
		{
			// The more button appears only on diaries whose user name matches the logged-in user.
			moreButton.setVisibility(View.VISIBLE);
		}
		else
		{
			moreButton.setVisibility(View.GONE);
		}

		// The picture view is passed along so the share action can reuse the bitmap already loaded
		// into it.
		moreButton.setOnClickListener(new MoreClickListener(this, item,
				estimateImage));

		// 显示大图
		estimateImage.setOnClickListener(new PicPreviewClickListener(this, item));
	}

	final void reloadDiaries()
	{
		// Reloads from the start with the same arguments as the first load. Unlike
		// InitialLoadCallback, DiaryLoadCallback has no cache fallback and accepts an empty
		// result.
		DiaryManager.loadDiaryList(this, 0, false,
				new DiaryLoadCallback(this));
	}

	/**********************************************
	 * 函数名称：setupListView
	 * 功能描述：设置内容列表
	 **********************************************/
	private void setupListView()
	{
		// 初始化Adapter
		adapter = new DiaryAdapter(this, this, diaries, R.layout.item_diary_friend);
		// The adapter is built over the current diaries list; later updates go through setItems
		// with a replacement list.
		listView.setAdapter(adapter);

		// 刷新
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// BOTH enables pull-down, handled as a full reload, and pull-up, handled as loading the
		// page after the last ID.
		listView.setOnRefreshListener(new PullRefreshListener(this));
	}

	/**************************************************
	 * 
	 * 函数名称：addListHeader
	 * 功能描述：添加内容列表头部
	 ***************************************************/
	private void addListHeader()
	{
		// 头部View
		View headerView = LayoutInflater.from(FriendCircleActivity.this)
				.inflate(R.layout.view_friendcircle_header, null);

		// 头像 和 昵称
		avatarView = (ImageView) headerView
				.findViewById(R.id.friend_view_image);
		// These header views become the avatarView and nameView fields that loadUserInfo fills.
		nameView = (TextView) headerView.findViewById(R.id.friend_view_name);

		// 添加头部View
		listView.getRefreshableView().addHeaderView(headerView);
	}

}
