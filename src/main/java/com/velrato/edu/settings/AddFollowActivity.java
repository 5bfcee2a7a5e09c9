/*
 * Search screen for adding a follow. The title, search button, clear button, text watcher and
 * result list each get a listener holding this activity. Results live in names, which
 * followAdapter displays, and the clear button, the edit field, the adapter, the list and the
 * searching flag are package-visible.
 */
package com.velrato.edu.settings;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddFollowActivity extends BaseActivity {

	private TextView titleView;
	private Button searchButton;
	/**
	 * Package-visible, so code in this package that holds the activity can toggle the clear button
	 * and read the search text.
	 */
	ImageButton clearButton;
	EditText searchEdit;
	private ListView resultList;
	
	StringAdapter followAdapter;
	/**
	 * Starts empty, so the result list shows nothing until something fills it.
	 */
	List<String> names = new ArrayList<String>();
	boolean searching = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_follow);
		
		titleView = (TextView) findViewById(R.id.add_follow_title_view);
		// 返回上级页面
		titleView.setOnClickListener(new AddFollowBackListener(this));
		
		searchButton = (Button) findViewById(R.id.add_follow_search_button);
		searchButton.setOnClickListener(new AddFollowSubmitListener(this));
		
		clearButton = (ImageButton) findViewById(R.id.add_follow_clear_button);
		// 清除按钮点击事件
		clearButton.setOnClickListener(new ClearSearchListener(this));
		
		searchEdit = (EditText) findViewById(R.id.add_follow_edit);
		// 文本变化时，动态显示清除按钮
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		
		// 初始化匹配结果
		resultList = (ListView) findViewById(R.id.add_follow_result_list);
		resultList.setOnItemClickListener(new SearchItemClickListener(this));
		
		// 初始化
		followAdapter = new StringAdapter(this, names);
		// The adapter is built before it is attached, so the list has an adapter from its first
		// layout.
		resultList.setAdapter(followAdapter);
	}
	
}
