/*
 * Shows a grid of first tests whose cells are sized from the screen width. onCreate hides the
 * header and skip view and builds the adapter over items. Every onResume calls loadData, which
 * passes a FirstTestLoadCallback to EvaluationRepository.loadFirstTests. The next button is wired
 * to FirstTestRetryListener.
 */
package com.velrato.edu.test;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.TestFirstAdapter;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.TestFirstBean;
import com.velrato.edu.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class TestFirstActivity extends BaseActivity {
    GridView gridView;
    TestFirstAdapter adapter;
    /**
     * The same instance given to the adapter; assigning a new list would leave the adapter on the
     * old one.
     */
    List<TestFirstBean> items = new ArrayList<TestFirstBean>();
    private TextView titleView;
    private RelativeLayout headerLayout;
    private TextView skipView;
    LinearLayout emptyLayout;
    private ImageView nextButton;

    final void loadData() {
        EvaluationRepository.loadFirstTests(this, new FirstTestLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_test_first);
        headerLayout = (RelativeLayout) findViewById(R.id.act_test_first_header);
        headerLayout.setVisibility(View.GONE);
        skipView = (TextView) findViewById(R.id.act_test_first_skip);
        skipView.setOnClickListener(new FirstTestBackListener(this));
        skipView.setVisibility(View.GONE);
        titleView = (TextView) findViewById(R.id.act_test_first_title);
        titleView.setText(R.string.title_test_first);
        gridView = (GridView) findViewById(R.id.act_test_first_gridview);
        adapter = new TestFirstAdapter(this, items);
        gridView.setAdapter(adapter);
        // Cell width is half of the screen width minus 42dp, using integer division. Example: a
        // 1080px screen at density 3 gives (1080 - 126) / 2 = 477px.
        int itemWidth = (getWindowManager().getDefaultDisplay().getWidth() - DensityUtils
                .dpToPixels(42.0F, this)) / 2;
        adapter.setItemSize(itemWidth);
        gridView.setOnItemClickListener(new FirstTestItemClickListener(this));
        emptyLayout = (LinearLayout) findViewById(R.id.act_test_first_empty);
        nextButton = (ImageView) findViewById(R.id.act_test_first_next);
        nextButton.setOnClickListener(new FirstTestRetryListener(this));
    }

    /**
     * Data is requested on every resume, after onCreate has set up the adapter it fills.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }
}
