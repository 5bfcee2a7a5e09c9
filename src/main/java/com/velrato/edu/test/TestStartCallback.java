/*
 * Opens the evaluation screen for a test already done, once its stored result has loaded. It
 * passes the clicked item's id and associate tag and reaches the activity through the listener
 * that created it. The result object itself is not read.
 */
package com.velrato.edu.test;

import android.content.Intent;

import com.velrato.edu.bean.TestListBean;
import com.velrato.edu.request.ResultCallback;

/**
 * 测试项目点击，调用成功后打开测评页面
 */
class TestStartCallback implements ResultCallback {
    TestStartCallback(TestItemClickListener listener, TestListBean bean) {
        this.listener = listener;
        this.bean = bean;
    }
    
    @Override
    public void onResult(Object result) {
        Intent intent = new Intent(listener.activity, TestEvaluationActivity.class);
        intent.putExtra("Test_Id", bean.getId());
        intent.putExtra("Associate_Tag", bean.getAssociateTag());
        listener.activity.startActivity(intent);
    }

    final TestListBean bean;
    final TestItemClickListener listener;
}
