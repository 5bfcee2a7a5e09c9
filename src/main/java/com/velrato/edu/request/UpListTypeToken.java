/*
 * Gives Gson the List<UpBean> type for parsing rows, and keeps the PagedListCallback that created
 * it.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.UpBean;

import java.util.List;

/** TypeToken 子类，用于解析 UpBean 列表 */
class UpListTypeToken extends TypeToken<List<UpBean>> {
	final PagedListCallback callback;
	UpListTypeToken(PagedListCallback callback) {
		this.callback = callback;
	}
}
