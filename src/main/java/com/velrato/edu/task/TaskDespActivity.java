/*
 * Shows the description of a single task, identified by the Task_Id extra. onCreate wires the
 * title, back and action buttons, then loadTaskDetail binds the detail views, sets up the
 * description WebView and sends the detail request to TaskApi with TaskDespLoadCallback. The views
 * and task state are package-private fields reachable from that callback and the listeners in this
 * package. The activity lifecycle methods forward pause, resume, stop and destroy to the WebView.
 */
package com.velrato.edu.task;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.request.TaskApi;

public class TaskDespActivity extends BaseActivity {

    private static final String logTag = TaskDespActivity.class.getName();

    private TextView titleView;

    private ImageButton backButton;

    private TextView nameView;

    TextView priceView;

    TextView timeView;

    TextView addressView;

    TextView phoneView;

    TextView contactView;

    TextView remarkView;

    WebView descWebView;

    ChildTaskDetailBean taskDetail;

    String associateTag;

    LinearLayout contentLayout;

    Button actionButton;

    /**
     * Read from the launching intent: Is_From_Hg_Item2 in onCreate and Is_From_Community in
     * loadTaskDetail, both defaulting to false.
     */
    boolean fromHgItem;

    boolean fromCommunity = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_task_desp);

        fromHgItem = getIntent().getBooleanExtra("Is_From_Hg_Item2", false);

        titleView = (TextView) findViewById(R.id.task_desp_title);
        titleView.setOnClickListener(new TaskDespCloseClickListener(this));
        backButton = (ImageButton) findViewById(R.id.task_desp_back);
        // The back button carries the detail listener and the title carries the back listener;
        // change the two together if swapping them.
        backButton.setOnClickListener(new TaskDespDetailClickListener(this));

        actionButton = (Button) findViewById(R.id.task_desp_action);
        actionButton.setOnClickListener(new TaskDespJoinClickListener(this));

        loadTaskDetail();
    }

    /**
     * Binds every detail view before the request is sent, so the callback, which receives this
     * activity, finds them in place.
     */
    private void loadTaskDetail() {
        contentLayout = (LinearLayout) findViewById(R.id.task_desp_content);

        nameView = (TextView) findViewById(R.id.task_desp_label);

        priceView = (TextView) findViewById(R.id.task_desp_price);

        timeView = (TextView) findViewById(R.id.task_desp_time);

        phoneView = (TextView) findViewById(R.id.task_desp_phone);

        contactView = (TextView) findViewById(R.id.task_desp_contact);

        remarkView = (TextView) findViewById(R.id.task_desp_remark);

        addressView = (TextView) findViewById(R.id.task_desp_address);

        descWebView = (WebView) findViewById(R.id.task_desp_web);
        // JavaScript and DOM storage are enabled, a default WebChromeClient is set, and page
        // navigation is handled by TaskDescWebViewClient.
        descWebView.getSettings().setJavaScriptEnabled(true);
        descWebView.getSettings().setDomStorageEnabled(true);
        descWebView.setWebChromeClient(new WebChromeClient());
        descWebView.setWebViewClient(new TaskDescWebViewClient(this));

        // A missing Task_Id extra yields 0, which is still sent to the API.
        int taskId = getIntent().getIntExtra("Task_Id", 0);
        fromCommunity = getIntent().getBooleanExtra("Is_From_Community", false);

        Log.i(logTag, "" + taskId);
        TaskApi.loadTaskDetail(this, taskId, new TaskDespLoadCallback(this));
    }

    /**
     * Clears and destroys the WebView before the activity is torn down; it must not be used after
     * destroy.
     */
    @Override
    protected void onDestroy() {
        this.descWebView.clearView();
        this.descWebView.destroy();
        super.onDestroy();
    }

    /**
     * Pauses the WebView along with the activity; onResume reverses it.
     */
    @Override
    protected void onPause() {
        descWebView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        descWebView.onResume();
        super.onResume();
    }

    /**
     * Stops any page load still running once the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        descWebView.stopLoading();
        super.onStop();
    }
}
