/*
 * Handles the three entries of the more menu for one diary. The first opens MyDiaryActivity with
 * the diary. The second shows a confirm dialog for the diary's ID and reloads the list when it
 * answers. The third opens a share preview with text, an optional bitmap and a URL chosen by diary
 * type.
 */
package com.velrato.edu.find;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.velrato.edu.R;
import com.velrato.edu.customview.MenuCallback;
import com.velrato.edu.request.DiaryManager;
import com.velrato.edu.request.ShareHelper;
import com.velrato.edu.task.MyDiaryActivity;
import com.velrato.edu.util.StringUtils;

class MorePopupListener implements MenuCallback
{
	final MoreClickListener more;

	MorePopupListener(MoreClickListener more)
	{
		this.more = more;
	}

	@Override
	public void onFirstItem()
	{
		Intent i = new Intent(more.activity, MyDiaryActivity.class);
		i.putExtra("Is_Loading", false);
		i.putExtra("Diary", more.diary);
		more.activity.startActivity(i);
	}

	@Override
	public void onSecondItem()
	{
		DiaryManager.showConfirmDialog(more.activity, more.diary.getId(), new ReloadCallback(this));
	}

	@Override
	public void onThirdItem()
	{
		Bitmap bitmap = null;
		// The bitmap is read from the row's image view only when the diary has a picture URL. The
		// cast requires that view to hold a BitmapDrawable by then.
		if (StringUtils.isValidString(more.diary.getPicUrl()))
		{
			bitmap = ((BitmapDrawable) more.picView.getDrawable())
					.getBitmap();
		}

		// 获取分享的文字
		String content = ShareHelper.getDiaryShareText(more.diary);
		String targetShareUrl = "";
		// 按日记类型生成分享内容
		if (more.diary.diaryType == 1)
		{
			targetShareUrl = ShareHelper.getChildTaskShareUrl(more.activity,
					more.diary);

		}
		else if (more.diary.diaryType == 2)
		{
			targetShareUrl = ShareHelper.getDiaryReportShareUrl(more.activity,
					more.diary);
		}
		else if (more.diary.diaryType == 3)
		{
			targetShareUrl = ShareHelper.getTestShareUrlForDiary(more.activity,
					more.diary);
		}
		else if (more.diary.diaryType == 4)
		{
			targetShareUrl = ShareHelper.getDiaryShareUrl(more.activity, more.diary);
		}

		// 显示日记分享界面
		DiaryManager.showPreviewPopup(more.activity, content, bitmap, R.id.friend_circle_container, targetShareUrl);
	}
}
