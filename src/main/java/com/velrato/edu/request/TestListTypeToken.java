/*
 * Gson type token whose generic supertype makes getType() report List<TestListBean> for typed
 * deserialization.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.TestListBean;

import java.util.List;

class TestListTypeToken extends TypeToken<List<TestListBean>> {

    final TestListCallback parent;

    TestListTypeToken(TestListCallback parent) {
        this.parent = parent;
    }
}
