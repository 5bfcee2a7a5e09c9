/*
 * Lists the child tasks linked to the Associate_Tag extra, requested through TaskApi with a
 * RelatedTaskLoadCallback. loadTasks and the empty, loading and error views are package-visible,
 * and the retry button has its own listener.
 */
package com.velrato.edu.task;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.request.TaskApi;

import java.util.ArrayList;
import java.util.List;

public class RelatedTaskActivity extends BaseActivity {

    private static final String TAG = RelatedTaskActivity.class.getName();

	private TextView backView;
	private ImageButton closeButton;

	LinearLayout emptyLayout;
	private ListView taskListView;
	BaseItemAdapter<ChildTaskBean> taskAdapter;
	List<ChildTaskBean> tasks = new ArrayList<ChildTaskBean>();

	RelativeLayout loadingLayout;
	private Button retryButton;
	LinearLayout errorLayout;
	TextView errorView;

	private String associateTag;

	/**
	 * Sends the request with the current associateTag, which is null when the extra is absent.
	 */
	final void loadTasks() {
		TaskApi.loadRelatedTasks(RelatedTaskActivity.this,
				associateTag, new RelatedTaskLoadCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_related_task);

		associateTag = getIntent().getStringExtra("Associate_Tag");

		backView = (TextView) findViewById(R.id.related_task_back);
		backView.setOnClickListener(new RelatedTaskCloseClickListener(this));

		closeButton = (ImageButton) findViewById(R.id.related_task_top_bar_img_btn);
		closeButton.setOnClickListener(new RelatedTaskHomeClickListener(this));

		emptyLayout = (LinearLayout) findViewById(R.id.related_task_empty);

		taskListView = (ListView) findViewById(R.id.related_task_list);
		// The adapter is built before the first load, so the list starts out from an empty tasks
		// list.
		taskAdapter = new RelatedTaskAdapter(this, this, tasks,
                R.layout.activity_child_couser);
		taskListView.setAdapter(taskAdapter);
		taskListView.setOnItemClickListener(new RelatedTaskItemClickListener(this));

		loadingLayout = (RelativeLayout) findViewById(R.id.related_task_loading);
		retryButton = (Button) findViewById(R.id.view_error_btn_retry);
		retryButton.setOnClickListener(new RelatedTaskRetryClickListener(this));
		errorLayout = (LinearLayout) findViewById(R.id.related_task_error);
		errorView = (TextView) findViewById(R.id.view_error_tv_message);

		// Loading starts at the end of onCreate, after every view it may touch has been looked up.
		loadTasks();
	}

}
