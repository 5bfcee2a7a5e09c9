/*
 * After a comment post returns a non-null result, builds a local CommentBean and passes it on. The
 * bean holds the posted text, the current time in milliseconds and the current user, and is marked
 * not deletable; a null result calls nothing.
 */
package com.velrato.edu.request;

import android.content.Context;

import com.velrato.edu.bean.CommentBean;

import java.util.Date;

final class CommentPostCallback implements ObjectCallback {
	final String content;
	final Context context;
	final ResultCallback callback;

	CommentPostCallback(String content, Context context,
			ResultCallback callback) {
		this.content = content;
		this.context = context;
		this.callback = callback;
	}

	@Override
	public void onResult(Object obj) {
		if (obj != null) {
			CommentBean bean = new CommentBean();
			bean.setContent(content);
			bean.setCreateDate((new Date()).getTime());
			bean.setDeletable(false);
			bean.setUser(CommentApi.buildCurrentUser(context));
			callback.onResult(bean);
		}

	}

}
