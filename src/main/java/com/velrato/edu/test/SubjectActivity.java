package com.velrato.edu.test;

import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.OptionBean;
import com.velrato.edu.bean.SubjectBean;
import com.velrato.edu.bean.TestBean;
import com.velrato.edu.request.EvaluationRepository;
import com.velrato.edu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers the subjects of the test from the "Test" extra one at a time; the last one submits the
 * answers and opens the evaluation.
 */
public class SubjectActivity extends BaseActivity {
    static final int MSG_NEXT_SUBJECT = 1;

    TestBean test;
    String associateTag;
    /**
     * Never null: it stays this empty list when the test has no subjects, so size() is always
     * safe.
     */
    List<SubjectBean> subjects = new ArrayList<SubjectBean>();
    /**
     * Index of the subject shown, zero-based; valid only while subjects is not empty.
     */
    int currentIndex = 0;

    /**
     * Cleared while a move to the next subject is pending; SubjectMessageHandler sets it again.
     */
    boolean canGoNext = true;
    Handler handler;

    private TextView backView;
    private TextView titleView;
    private TextView countView;
    private LinearLayout cardLayout;
    private TextView contentView;
    private RadioGroup optionGroup;
    private Button nextButton;
    private AutoAdvanceListener autoAdvanceListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subject_activity);
        // Both extras are read before the null check; associateTag may be null.
        test = (TestBean) getIntent().getSerializableExtra("Test");
        associateTag = getIntent().getStringExtra("Associate_Tag");
        if (test == null) {
            // The description's test did not load: there is nothing to answer.
            finish();
            return;
        }
        if (test.subjests != null) {
            subjects = test.subjests;
        }
        // Created only after the null check, so a finished activity never gets a handler or
        // listeners.
        handler = new SubjectMessageHandler(this);
        autoAdvanceListener = new AutoAdvanceListener(this);

        backView = (TextView) findViewById(R.id.subject_back);
        backView.setOnClickListener(new SubjectBackListener(this));
        titleView = (TextView) findViewById(R.id.subject_title);
        titleView.setText(test.name);
        countView = (TextView) findViewById(R.id.subject_count);
        cardLayout = (LinearLayout) findViewById(R.id.subject_card);
        cardLayout.setOnClickListener(new SubjectCardListener(this));
        contentView = (TextView) findViewById(R.id.subject_content);
        optionGroup = (RadioGroup) findViewById(R.id.subject_options);
        optionGroup.setOnCheckedChangeListener(new SubjectChoiceListener(this));
        nextButton = (Button) findViewById(R.id.subject_next);
        nextButton.setOnClickListener(new NextQuestionListener(this));

        // With no subjects nothing is shown, and the count and options stay as laid out.
        if (subjects.size() > 0) {
            showCurrentSubject();
        }
    }

    /**
     * Shows the subject at currentIndex with one radio button an option; each button's id is the
     * option id, so the checked id is the answer.
     */
    final void showCurrentSubject() {
        // currentIndex must lie in 0 to size - 1, or get throws.
        SubjectBean subject = subjects.get(currentIndex);
        // One-based for display: index 0 of 5 subjects shows "1/5".
        countView.setText((currentIndex + 1) + "/" + subjects.size());
        contentView.setText(subject.subject);

        // clearCheck first: removing the buttons alone would leave the old checked id in the group.
        optionGroup.clearCheck();
        optionGroup.removeAllViews();
        if (subject.options != null) {
            for (OptionBean option : subject.options) {
                RadioButton button = new RadioButton(this);
                // Option ids become view ids, so they must be unique within the subject. An id of
                // -1 clashes with RadioGroup's "none", and 0 reads as unanswered in
                // getCheckedAnswer.
                button.setId(option.id);
                button.setText(option.optionName);
                // All buttons share the one autoAdvanceListener built in onCreate.
                button.setOnClickListener(autoAdvanceListener);
                optionGroup.addView(button, new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        // A single-subject test shows 提交 straight away.
        if (currentIndex == subjects.size() - 1) {
            nextButton.setText("提交");
        } else {
            nextButton.setText("下一题");
        }
    }

    /**
     * The option id checked for the shown subject, 0 when none is.
     */
    final int getCheckedAnswer() {
        // -1 is RadioGroup's value for nothing checked.
        int checkedId = optionGroup.getCheckedRadioButtonId();
        if (checkedId == -1) {
            return 0;
        }
        return checkedId;
    }

    /**
     * A tap on the question card outside the options reminds the user to choose one while the
     * shown subject is unanswered.
     */
    final void handleCardClick() {
        // No reminder while a move is pending (canGoNext false) or when there are no subjects.
        if (canGoNext && subjects.size() > 0 && getCheckedAnswer() == 0) {
            ToastUtils.showToast(this, R.string.choice_an_answer);
        }
    }

    /**
     * Submits the saved answers; SubjectFinishCallback opens the evaluation.
     */
    final void finishTest() {
        // test is non-null here, because onCreate finishes before setting up any listener when it
        // is null.
        EvaluationRepository.submitAnswers(this, test.id, new SubjectFinishCallback(this));
    }
}
