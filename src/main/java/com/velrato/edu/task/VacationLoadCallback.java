/*
 * Shows the vacation content when the load returns a bean: the footer is hidden, the scroll view
 * is shown and the content is bound. A null result hides the scroll view and shows the footer
 * instead.
 */
package com.velrato.edu.task;

import android.view.View;

import com.velrato.edu.bean.EduVacationBean;
import com.velrato.edu.request.ResultCallback;

class VacationLoadCallback implements ResultCallback{

	final EduVacationActivity activity;
	
	VacationLoadCallback(EduVacationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(Object result) {
		if(result != null){
			activity.footerLayout.setVisibility(View.GONE);
			activity.scrollView.setVisibility(View.VISIBLE);
			// The bean is stored on the activity before bindContent is called, and it replaces any
			// bean from an earlier load.
			activity.eduVacation = (EduVacationBean) result;
			activity.bindContent();
		}else {
			activity.scrollView.setVisibility(View.GONE);
			activity.footerLayout.setVisibility(View.VISIBLE);
		}
	}

}
