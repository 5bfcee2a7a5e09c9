/*
 * Gson type token whose generic supertype makes getType() report List<ArticleListBean>, so Gson
 * can build that typed list.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.ArticleListBean;

import java.util.List;

class ArticleListTypeToken extends TypeToken<List<ArticleListBean>> {

    final ListParseCallback parent;

    ArticleListTypeToken(ListParseCallback parent) {
        this.parent = parent;
    }
}
