/*
 * Saves an answer whenever a choice in the question's radio group becomes checked, keyed by the
 * test id, the current question id and the checked view id.
 */
package com.velrato.edu.test;

import android.widget.RadioGroup;

import com.velrato.edu.request.EvaluationRepository;

/**
 * 问题选项点击监听者
 */
class SubjectChoiceListener implements RadioGroup.OnCheckedChangeListener {
    SubjectChoiceListener(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means the group was cleared, so there is nothing to save.
        if (checkedId != -1) {
            // 答完当前问题，保存结果
            EvaluationRepository.saveAnswer(activity, activity.test.id, activity.subjects.get(activity.currentIndex).id, checkedId);
        }
    }
    
    final SubjectActivity activity;
}
