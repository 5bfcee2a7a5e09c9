/*
 * Shows the tasks of one evaluation in a two-column grid and loads them through
 * EvaluationRepository, using the evaluation id passed in the intent. Back, item and submit clicks
 * go to separate listener objects that are given this activity.
 */
package com.velrato.edu.task;

import android.os.Bundle;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.EvaluationAdapter;
import com.velrato.edu.bean.EvaluationTaskBean;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.util.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class ChooseTaskActivity extends BaseActivity {

	private TextView backView;
	private GridView gridView;
	private Button submitButton;

	EvaluationAdapter adapter;

	List<EvaluationTaskBean> taskList = new ArrayList<EvaluationTaskBean>();
	List<Integer> selectedIds = new ArrayList<Integer>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_task);

		backView = (TextView) findViewById(R.id.choose_task_back);
		backView.setOnClickListener(new ChooseTaskFinishListener(this));

		gridView = (GridView) findViewById(R.id.choose_task_grid);
		adapter = new EvaluationAdapter(this, taskList);
		gridView.setAdapter(adapter);

		// Each cell is half of the display width less a 42 dp margin. If the display is 1080 px
		// wide and 42 dp come to 126 px, the grid gets 954 px and each item 477 px.
		int gridWidth = getWindowManager().getDefaultDisplay().getWidth()
				- DensityUtils.dpToPixels(42.0F, this);
		int itemSize = gridWidth / 2;
		adapter.setItemSize(itemSize);

		gridView.setOnItemClickListener(new ChooseTaskItemClickListener(this));

		submitButton = (Button) findViewById(R.id.choose_task_submit);
		submitButton.setOnClickListener(new ChooseTaskSubmitListener(this));

		// A missing Evaluation_Id extra yields 0, and the load is still requested with that id.
		int evaluationId = getIntent().getIntExtra("Evaluation_Id", 0);
		EvaluationRepository.loadEvaluationTasks(this, evaluationId, new ChooseTaskLoadCallback(
				this));
	}

}
