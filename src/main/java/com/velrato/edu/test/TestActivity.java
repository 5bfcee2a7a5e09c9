/*
 * Lists all tests from EvaluationRepository.loadTestList, with the result going to
 * TestListCallback. The load runs on every onResume, after onCreate has built the adapter over
 * tests and attached the back, category, item and retry listeners. Fields other than the header
 * and action button are package-visible, and each helper object receives this activity.
 */
package com.velrato.edu.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.TestListBean;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity {
    private static final String TAG = TestActivity.class.getName();
    ListView listView;
    RelativeLayout contentLayout;
    private TextView headerView;
    private Button actionButton;
    BaseItemAdapter<TestListBean> testAdapter;
    LinearLayout loadingLayout;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    TextView emptyText;

    /**
     * The same list instance the adapter is built on; assigning a new list would leave the adapter
     * on the old one.
     */
    List<TestListBean> tests = new ArrayList<TestListBean>();

    final void loadTests() {
        EvaluationRepository.loadTestList(this, new TestListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test);
        // Images are cached in memory and on disk, decoded as ARGB_8888, and fade in over 300 ms.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeInBitmapDisplayer(300)).build();
        imageLoader = ImageLoader.getInstance();
        headerView = (TextView) findViewById(R.id.act_test_header);
        headerView.setOnClickListener(new TestBackListener(this));
        findViewById(R.id.act_test_category).setOnClickListener(new TestCategoryListener(this));
        listView = (ListView) findViewById(R.id.act_test_list);
        testAdapter = new TestListAdapter(this, this, tests,
                R.layout.lv_article_item);
        listView.setAdapter(testAdapter);
        listView.setOnItemClickListener(new TestItemClickListener(this));
        contentLayout = (RelativeLayout) findViewById(R.id.act_test_content_layout);
        actionButton = (Button) findViewById(R.id.general_load_failed_button);
        actionButton.setOnClickListener(new TestRetryListener(this));
        loadingLayout = (LinearLayout) findViewById(R.id.act_test_content_loading);
        emptyText = (TextView) findViewById(R.id.general_load_empty_text);
    }

    /**
     * loadTests depends on the adapter and views created in onCreate, which always runs before
     * onResume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTests();
    }
}
