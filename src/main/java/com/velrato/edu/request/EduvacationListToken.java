/*
 * Gives Gson the generic type List<EduvacationListBean> used when parsing the vacation list.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.EduvacationListBean;

import java.util.List;

final class EduvacationListToken extends TypeToken<List<EduvacationListBean>> {
	EduvacationListToken() {
	}
}
