/*
 * Lists tests related to the tag passed in the Associate_Tag extra. onCreate wires the views, the
 * adapter over tests, and the back, home, item and retry listeners. Every onResume then calls
 * loadTests, which asks EvaluationRepository for the related tests and hands the result to
 * RelatedTestLoadCallback. Most view and data fields are package-visible, and each helper object
 * is given this activity.
 */
package com.velrato.edu.test;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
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

public class RelatedTestActivity extends BaseActivity {
    private static final String TAG = RelatedTestActivity.class.getName();
    private ImageButton backButton;
    ListView listView;
    RelativeLayout contentLayout;
    private TextView headerView;
    private Button actionButton;
    BaseItemAdapter<TestListBean> testAdapter;
    LinearLayout loadingLayout;
    DisplayImageOptions imageOptions;
    ImageLoader imageLoader;
    TextView emptyText;
    private String associateTag;

    /**
     * The adapter is built over this same list instance, so assigning a new list to the field
     * would leave the adapter showing the old one.
     */
    List<TestListBean> tests = new ArrayList<TestListBean>();

    final void loadTests() {
        EvaluationRepository.loadRelatedTests(this, associateTag, new RelatedTestLoadCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_related_test);
        // Images shown with these options are cached in memory and on disk, decoded as ARGB_8888,
        // and fade in over 300 ms.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).displayer(new FadeInBitmapDisplayer(300)).build();
        imageLoader = ImageLoader.getInstance();
        // A missing extra leaves associateTag null, and that value is passed on to
        // loadRelatedTests as is.
        associateTag = this.getIntent().getStringExtra("Associate_Tag");
        headerView = (TextView) findViewById(R.id.act_related_test_header);
        headerView.setOnClickListener(new RelatedTestBackListener(this));
        backButton = (ImageButton) findViewById(R.id.act_related_test_home);
        backButton.setOnClickListener(new RelatedTestHomeListener(this));
        listView = (ListView) findViewById(R.id.act_related_test_listview);
        testAdapter = new RelatedTestAdapter(this, this,
                tests, R.layout.lv_article_item);
        listView.setAdapter(testAdapter);
        listView.setOnItemClickListener(new RelatedTestItemClickListener(this));
        contentLayout = (RelativeLayout) findViewById(R.id.act_related_test_content_layout);
        // The retry button and empty text use shared general_load ids, looked up in this
        // activity's layout.
        actionButton = (Button) findViewById(R.id.general_load_failed_button);
        actionButton.setOnClickListener(new RelatedTestRetryListener(this));
        loadingLayout = (LinearLayout) findViewById(R.id.act_related_test_content_loading);
        emptyText = (TextView) findViewById(R.id.general_load_empty_text);
    }

    /**
     * Loading on every resume refreshes the list each time the screen returns to the foreground,
     * at the cost of one request per resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadTests();
    }
}
