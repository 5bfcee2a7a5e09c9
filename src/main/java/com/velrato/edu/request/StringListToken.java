package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** 空的 TypeToken 子类，用于 Gson 反序列化 */
final class StringListToken extends TypeToken<List<String>> { }
