/*
 * Runs once finishing the test reports back: it opens the evaluation screen for this test id and
 * associate tag, then closes the quiz, without reading the result object.
 */
package com.velrato.edu.test;

import android.content.Intent;

import com.velrato.edu.request.ResultCallback;

/**
 * 完成测评结果回调函数
 */
class SubjectFinishCallback implements ResultCallback {
    SubjectFinishCallback(SubjectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        Intent intent = new Intent(activity, TestEvaluationActivity.class);
        intent.putExtra("Test_Id", activity.test.id);
        intent.putExtra("Associate_Tag", activity.associateTag);
        activity.startActivity(intent);
        activity.finish();
    }

    final SubjectActivity activity;
}
