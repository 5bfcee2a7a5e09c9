/*
 * Shows the description of one test, whose id comes from the Test_Id extra (0 when absent).
 * onCreate makes the title act as back and wires the home and start-test buttons. It also gives
 * the subtitle a rounded light-orange background and starts loadTestDetail with a
 * DespDataCallback.
 */
package com.velrato.edu.test;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.TestBean;
import com.velrato.edu.util.RoundedDrawables;

public class TestDespActivity extends BaseActivity {
	private TextView titleView;
	private ImageButton backButton;
	private TextView subtitleView;
	private Button actionButton;
	TextView descView;
	TestBean test;
	RelativeLayout contentLayout;
	TextView footerView;
	String associateTag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_test_desp);
		// Associate_Tag is kept in a package-visible field, where the listeners that receive this
		// activity can reach it.
		associateTag = this.getIntent().getStringExtra("Associate_Tag");
		titleView = (TextView) findViewById(R.id.act_test_desp_title);
		titleView.setOnClickListener(new DespBackListener(this));
		backButton = (ImageButton) findViewById(R.id.act_test_desp_home);
		backButton.setOnClickListener(new DespHomeListener(this));
		subtitleView = (TextView) findViewById(R.id.act_test_desp_subtitle);
		subtitleView.setBackgroundDrawable(RoundedDrawables
				.createRoundedColorDrawable(this,
						R.color.light_orange));
		actionButton = (Button) findViewById(R.id.act_test_desp_action);
		actionButton.setOnClickListener(new DespStartTestListener(this));
		descView = (TextView) findViewById(R.id.act_test_desp_content);
		// The detail is requested once per creation, not on each resume as in the list screens.
		EvaluationRepository.loadTestDetail(this, this.getIntent()
				.getIntExtra("Test_Id", 0),
				new DespDataCallback(this));

		contentLayout = (RelativeLayout) findViewById(R.id.act_test_desp_scroll_view);
		footerView = (TextView) findViewById(R.id.act_test_desp_footer);
	}
}
