/*
 * Displays the authority record of the current evaluation. The title is set when not blank, then
 * one inflated label/value row is added per non-blank field in a fixed order: introduction,
 * author, journal name, keywords, summary. Blank fields produce no row, so the container can end
 * up empty.
 */
package com.velrato.edu.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.EvaluationBean;
import com.velrato.edu.util.StringUtils;

public class ReadAuthorityActivity extends BaseActivity {
    private TextView actionView;
    private TextView titleView;
    private LinearLayout detailContainer;

    /**
     * Inflates a detail row with no parent and fills its label and value views; the caller decides
     * where to add it.
     */
    private View createInfoRow(String label, String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.lv_authority_info_item, null);
        ((TextView) view.findViewById(R.id.lv_authority_info_label)).setText(label);
        ((TextView) view.findViewById(R.id.lv_authority_info_value)).setText(text);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_read_authority);
        actionView = (TextView) findViewById(R.id.act_read_authority_action);
        actionView.setOnClickListener(new ReadAuthorityBackListener(this));
        detailContainer = (LinearLayout) findViewById(R.id.act_read_authority_detail_container);

        EvaluationBean evaluation = EvaluationRepository.getEvaluation(this);
        titleView = (TextView) findViewById(R.id.act_read_authority_title);
        // If the title is blank, the title view keeps whatever text the layout gives it.
        if (!StringUtils.isBlank(evaluation.authority.title)) {
            titleView.setText(evaluation.authority.title);
        }

        if (!StringUtils.isBlank(evaluation.authority.introduction)) {
            View view = createInfoRow("简介", evaluation.authority.introduction);
            detailContainer.addView(view);
        }

        if (!StringUtils.isBlank(evaluation.authority.author)) {
            View view = createInfoRow("作者", evaluation.authority.author);
            detailContainer.addView(view);
        }

        if (!StringUtils.isBlank(evaluation.authority.journalName)) {
            View view = createInfoRow("期刊名", evaluation.authority.journalName);
            detailContainer.addView(view);
        }

        if (!StringUtils.isBlank(evaluation.authority.keywords)) {
            View view = createInfoRow("关键词", evaluation.authority.keywords);
            detailContainer.addView(view);
        }

        // Only the summary row hides its lv_authority_info_use view; the other rows leave it as
        // the layout defines it.
        if (!StringUtils.isBlank(evaluation.authority.summary)) {
            View view = createInfoRow("文献摘要", evaluation.authority.summary);
            View useView = view.findViewById(R.id.lv_authority_info_use);
            useView.setVisibility(View.GONE);
            detailContainer.addView(view);
        }
    }
}
