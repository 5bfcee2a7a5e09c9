/*
 * Gives Gson the generic type List<HomePageItemBean> for home-page item JSON, whether fresh or
 * cached.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.HomePageItemBean;

import java.util.List;

final class HomePageItemListToken extends TypeToken<List<HomePageItemBean>> {
	
	HomePageItemListToken() {
	}

}
