package com.velrato.edu.article;

import com.velrato.edu.bean.EleArticleBean;
import com.velrato.edu.request.ResultCallback;

class EleArticleLoadCallback implements ResultCallback {
	final EleArticleActivity activity;
	
	EleArticleLoadCallback(EleArticleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if (result != null) {
			activity.eleArticle = (EleArticleBean) result;
			activity.showEleArticle();
		}
	}

}
