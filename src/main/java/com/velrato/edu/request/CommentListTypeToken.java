/*
 * Gson TypeToken subclass whose generic superclass records List<CommentBean>, so getType() returns
 * that full type for CommentListCallback.
 */
package com.velrato.edu.request;

import com.google.gson.reflect.TypeToken;
import com.velrato.edu.bean.CommentBean;

import java.util.List;

class CommentListTypeToken extends TypeToken<List<CommentBean>> {
	final CommentListCallback outer;

	CommentListTypeToken(CommentListCallback outer) {
		this.outer = outer;
	}
}
