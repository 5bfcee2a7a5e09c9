/*
 * Implements RectChangeCallback for the comment screen; onRectChanged takes no action for any
 * rectangle change.
 */
package com.velrato.edu.task;

import com.velrato.edu.customview.RectChangeCallback;

class DiaryCommentResizeListener implements RectChangeCallback {
    final DiaryCommentActivity activity;

    DiaryCommentResizeListener(DiaryCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRectChanged(int left, int top, int right, int bottom) {
    }
}
