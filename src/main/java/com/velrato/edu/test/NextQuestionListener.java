/*
 * Next-button handler for the quiz: once an answer is chosen, it schedules the next question after
 * 300 ms or, on the last question, finishes the test.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.R;
import com.velrato.edu.util.ToastUtils;

/**
 * 下一题按钮点击监听者
 */
class NextQuestionListener implements View.OnClickListener {
    NextQuestionListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.canGoNext) {
            // An answer of 0 counts as no choice and only shows a prompt.
            if (activity.getCheckedAnswer() != 0) {
                if (activity.currentIndex != activity.subjects.size() - 1) {
                    activity.handler.sendEmptyMessageDelayed(SubjectActivity.MSG_NEXT_SUBJECT, 300L);
                    // Cleared so further clicks during the delay are ignored.
                    activity.canGoNext = false;
                } else {
                    activity.finishTest();
                }
            } else {
                ToastUtils.showToast(activity, R.string.choice_an_answer);
            }
        }
    }

    final SubjectActivity activity;
}
