/*
 * Gives Gson the full generic type List<ChildTaskBean> for reading cached task-list JSON.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.ChildTaskBean;

import java.util.List;

final class ChildTaskListCacheToken extends TypeToken<List<ChildTaskBean>> {
	
	ChildTaskListCacheToken() {
	}

}
