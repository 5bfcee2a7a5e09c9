package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.HomePageItemBean;

import java.util.List;

final class HomePageItemListToken2 extends TypeToken<List<HomePageItemBean>> {
}
