/*
 * Fills the description screen once the test details load: it shows the description, reveals the
 * content and states how many questions the test has.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.bean.TestBean;
import com.velrato.edu.request.ResultCallback;

/**
 * 加载项目详细数据完毕，显示描述
 */
class DespDataCallback implements ResultCallback {
    DespDataCallback(TestDespActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(Object result) {
        // Kept on the activity so the start button can pass it to the quiz.
        activity.test = (TestBean) result;
        activity.descView.setText(activity.test.description);
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.footerView.setText("本测试共有" + activity.test.subjests.size() + "道题");
    }

    final TestDespActivity activity;
}
