/*
 * On each touch-down, hides the activity's input if shown and sets hasMore to the opposite of that
 * result; other touch actions are ignored.
 */
package com.velrato.edu.task;

import android.view.MotionEvent;
import android.view.View;

class TouchToggleListener implements View.OnTouchListener {
    final DiaryCommentActivity activity;

    TouchToggleListener(DiaryCommentActivity diaryCommentActivity) {
        activity = diaryCommentActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.hasMore = !activity.hideInputIfShown();
        }
        // Returning false leaves the event unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
