/*
 * Shows the intro screen of one child task: the task name, a status line built around that name, a
 * hint built around the current baby name, four option buttons and a join button. Each button is
 * wired to its own listener object that holds this activity. The Is_From_Hg_Item2 and
 * Associate_Tag extras are kept in package-visible fields.
 */
package com.velrato.edu.task;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.request.HomePageHelper;

public class PrepareDiaryActivity extends BaseActivity {
	private static final String TAG = PrepareDiaryActivity.class.getName();

	private TextView closeView;
	private TextView taskNameView;
	private TextView statusView;
	private TextView hintView;

	private ImageButton recordButton;
	private ImageButton photoButton;
	private ImageButton videoButton;
	private ImageButton noteButton;

	private Button startButton;

	ChildTaskDetailBean taskDetail;
	String associateTag;
	boolean fromHgItem2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_child_diary);

		fromHgItem2 = getIntent().getBooleanExtra("Is_From_Hg_Item2", false);
		associateTag = getIntent().getStringExtra("Associate_Tag");

		closeView = (TextView) findViewById(R.id.child_diary_info_close);
		closeView.setOnClickListener(new PrepareDiaryCloseClickListener(this));

		// Now_Task_Detail is required, because its name is read straight away.
		taskDetail = (ChildTaskDetailBean) getIntent().getSerializableExtra(
				"Now_Task_Detail");
		taskNameView = (TextView) findViewById(R.id.child_diary_info_task_name);
		taskNameView.setText(taskDetail.name);

		statusView = (TextView) findViewById(R.id.child_diary_info_about);
		String content = new StringBuilder("“").append(
				taskDetail.name).append("”进行中…").toString();
		Spannable sp = new SpannableString(content);
		// The status text is an opening quote, the name and a five-character suffix. Ending the 18
		// dip span at length - 4 enlarges both quote marks and the name and leaves the last four
		// characters at normal size. A 4-character name gives a 10-character string and a span
		// over characters 0 to 6.
		sp.setSpan(new AbsoluteSizeSpan(18, true), 0, content.length() - 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		statusView.setText(sp);

		hintView = (TextView) findViewById(R.id.child_diary_info_hint);
		String baby = HomePageHelper.getCurrentBaby(this);
		// A baby name over 10 characters is cut to 10 plus "...", so a 12-character name becomes
		// 13 characters.
		if (baby.length() > 10) {
			baby = new StringBuilder(baby.substring(0, 10)).append("...")
					.toString();
		}
		hintView.setText(new StringBuilder("记录点滴，留下与").append(baby)
				.append("的快乐记忆吧！").toString());

		recordButton = (ImageButton) findViewById(R.id.child_diary_info_record);
		recordButton.setOnClickListener(new PrepareDiaryEditClickListener(this));
		photoButton = (ImageButton) findViewById(R.id.child_diary_info_photo);
		photoButton.setOnClickListener(new PrepareDiaryShareClickListener(this));
		videoButton = (ImageButton) findViewById(R.id.child_diary_info_video);
		videoButton
				.setOnClickListener(new PrepareDiaryArticleClickListener(this));
		noteButton = (ImageButton) findViewById(R.id.child_diary_info_note);
		noteButton.setOnClickListener(new PrepareDiaryTestClickListener(this));

		startButton = (Button) findViewById(R.id.child_diary_info_join);
		startButton.setOnClickListener(new PrepareDiaryJoinClickListener(this));
	}

}
