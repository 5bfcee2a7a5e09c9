/*
 * Updates the test list screen after loading. A null result hides the list and shows the content
 * layout instead. Otherwise the adapter gets the new items, and an empty list replaces the list
 * with a message built from the current baby's name and a pronoun chosen by gender.
 */
package com.velrato.edu.test;

import android.view.View;

import com.velrato.edu.bean.TestListBean;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

import java.util.List;

/**
 * 加载测试列表后，更新显示数据
 */
class TestListCallback implements ResultCallback {
    TestListCallback(TestActivity activity) {
        this.activity = activity;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        if (result != null) {
            activity.contentLayout.setVisibility(View.GONE);
            activity.listView.setVisibility(View.VISIBLE);
            
            activity.tests = (List<TestListBean>) result;
            activity.testAdapter.setItems(activity.tests);
            if (activity.tests.size() == 0) {
                activity.listView.setVisibility(View.GONE);
                activity.loadingLayout.setVisibility(View.VISIBLE);

                String pron = "他";
                // Gender 2 selects the feminine pronoun; any other value keeps the masculine one.
                if (HomePageHelper.getCurrentBabyGender(activity) == 2) {
                    pron = "她";
                }
                activity.emptyText.setText(HomePageHelper.getCurrentBaby(activity) + "的小脑袋还不能想太多复杂的事，而且" + pron + "的火星语咱也不懂，等" + pron + "到了大班，可以表达想法的时候再来测测吧。");
            } else {
                // A non-empty result hides the loading layout, so only the list stays visible.
                activity.loadingLayout.setVisibility(View.GONE);
            }
        } else {
            activity.listView.setVisibility(View.GONE);
            activity.contentLayout.setVisibility(View.VISIBLE);
        }
    }
    
    final TestActivity activity;
}
