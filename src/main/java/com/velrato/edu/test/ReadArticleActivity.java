/*
 * Shows the title and HTML body of the social article held by the evaluation from
 * EvaluationRepository.getEvaluation, with a back listener on the back view.
 */
package com.velrato.edu.test;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.bean.EvaluationBean;

import org.apache.commons.lang3.StringEscapeUtils;

public class ReadArticleActivity extends BaseActivity {
    private TextView backView;
    private TextView titleView;
    private TextView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_read_article);
        backView = (TextView) findViewById(R.id.act_read_article_back);
        backView.setOnClickListener(new ReadArticleBackListener(this));
        contentView = (TextView) findViewById(R.id.act_read_article_content);
        EvaluationBean evaluation = EvaluationRepository.getEvaluation(this);
        titleView = (TextView) findViewById(R.id.act_read_article_title);
        titleView.setText(evaluation.socialArticle.title);

        // The content is first unescaped with StringEscapeUtils.unescapeHtml3. Entity-encoded
        // markup such as &lt;b&gt; therefore becomes real tags before Html.fromHtml renders it as
        // styled text.
        String html = evaluation.socialArticle.content;
        contentView.setText(Html.fromHtml(StringEscapeUtils.unescapeHtml3(html)));
    }
}
