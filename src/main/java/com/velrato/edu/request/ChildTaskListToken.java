/*
 * Gives Gson the generic type List<ChildTaskBean> for freshly fetched task-list JSON.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.ChildTaskBean;

import java.util.List;

final class ChildTaskListToken extends TypeToken<List<ChildTaskBean>> {
	
	ChildTaskListToken() {
	}

}
