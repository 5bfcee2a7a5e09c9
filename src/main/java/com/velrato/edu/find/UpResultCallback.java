/*
 * Applies a like toggle's answer to the diary bean, redraws the row's like button and writes the
 * new count and state into the community cache.
 */
package com.velrato.edu.find;

import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.Map;

class UpResultCallback implements ResultCallback
{
	final UpClickListener upClick;

	UpResultCallback(UpClickListener upClick)
	{
		this.upClick = upClick;
	}

	@Override
	public void onResult(Object result)
	{
		Map<String, Object> fields = new HashMap<String, Object>();

		// Example: a diary with 4 likes, not yet liked, gets "Up_Success" and becomes 5 and liked,
		// shown as "(5)". Any other answer leaves the bean unchanged but still redraws and caches
		// it.
		if (result.toString().equals(
				"Up_Success"))
		{
			upClick.diary.upCount = upClick.diary.getUpCount() + 1;
			upClick.diary.up = true;
		}
		else if (result.toString().equals(
				"Up_Cancel_Success"))
		{
			upClick.diary.upCount = upClick.diary.getUpCount() - 1;
			upClick.diary.up = false;
		}

		// 更新UI
		upClick.activity.updateUpButton(upClick.diary.getUpCount(),
				upClick.diary.isUp(), upClick.upIcon, upClick.upText);

		// The cached entry for this diary ID gets the same two values the bean now holds.
		fields.put("upCount", upClick.diary.getUpCount());
		fields.put("up", upClick.diary.isUp());
		// 更新缓存
		CacheStore.updateCommunityItem(upClick.activity, upClick.diary.getId(), fields);
	}
}
