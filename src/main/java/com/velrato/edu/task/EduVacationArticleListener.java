/*
 * Opens EleArticleActivity for the article linked to the loaded vacation, passing its id under the
 * Ele_Article_Id extra; clicks before the vacation has loaded are ignored.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.article.EleArticleActivity;

class EduVacationArticleListener implements View.OnClickListener {
    final EduVacationActivity activity;

    EduVacationArticleListener(EduVacationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // No article to open until the vacation has loaded.
        if (activity.eduVacation == null) return;
        Intent goArticle = new Intent(activity, EleArticleActivity.class);
        goArticle.putExtra("Ele_Article_Id", activity.eduVacation.getEleArticleId());
        activity.startActivity(goArticle);
    }
}
