/*
 * Downloads one test with its subjects and their options on a worker thread, building a TestBean
 * tree of SubjectBean and OptionBean objects. Along the way it joins the subject ids into a
 * comma-separated string and passes it with the test id to EvaluationRepository.loadTestSubjects,
 * called on this same thread before the handler is told anything. The handler then receives arg1 0
 * with the TestBean, 9 for error 600, or 1 for any other failure.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velrato.edu.R;
import com.velrato.edu.bean.OptionBean;
import com.velrato.edu.bean.SubjectBean;
import com.velrato.edu.bean.TestBean;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class TestDetailFetchTask implements Runnable {

    final Handler handler;
    final Context context;
    final int testId;

    TestDetailFetchTask(Handler handler, Context context, int testId) {
        this.handler = handler;
        this.context = context;
        this.testId = testId;
    }

    @Override
    public void run() {
        Message msg = handler.obtainMessage();

        String token = LoginManager.getToken(context);
        int babyId = HomePageHelper.getCurrentBabyId(context);
        // Example: test 8 and child 15 append
        // gettests/json?token=...&testID=8&childID=15&source=android to the base URL.
        String requestUrl = String
                .format(context.getResources().getString(R.string.url_base_request)
                        + "gettests/json?token=%s&testID=%d&childID=%d&source=android", token,
                        testId, babyId);

        // Only the token value is masked in the log; the test and child ids stay visible.
        Log.i(EvaluationRepository.TAG, requestUrl.replace("token=" + token, "token=***"));
        String result = HttpUtils.requestGet(context, requestUrl);
        // As in the rank task, a JSONException reports failure rather than a partly filled TestBean.
        if (JsonResponseChecker.isSuccess(result)) {
            TestBean testBean = new TestBean();
            try {
                JSONObject outerObj = new JSONObject(result);
                JSONObject testObj = outerObj.getJSONObject("result");
                testBean.id = testObj.getInt("id");
                testBean.name = testObj.getString("name");
                testBean.description = testObj.getString("description");

                // Subjects are read in array order, so the subject list and the id string keep the
                // server's order.
                JSONArray subjectArr = testObj.getJSONArray("subjects");
                if (subjectArr != null) {
                    List<SubjectBean> subjects = new ArrayList<SubjectBean>();
                    String subjectIds = "";
                    for (int i = 0; i < subjectArr.length(); i++) {
                        SubjectBean subject = new SubjectBean();
                        JSONObject subjectObj = subjectArr.getJSONObject(i);
                        subject.id = subjectObj.getInt("id");
                        // Each id is appended with a trailing comma, so subjects with ids 4 and 7
                        // leave the string as "4,7," after the loop.
                        subjectIds += subject.id + ",";
                        subject.subject = subjectObj.getString("subject");
                        subject.num = subjectObj.getInt("num");

                        JSONArray optionArr = subjectObj.getJSONArray("options");
                        if (optionArr != null) {
                            List<OptionBean> options = new ArrayList<OptionBean>();
                            // Options are nested per subject, so each SubjectBean gets its own
                            // option list built here.
                            for (int j = 0; j < optionArr.length(); j++) {
                                OptionBean option = new OptionBean();
                                JSONObject optionObj = optionArr.getJSONObject(j);
                                option.id = optionObj.getInt("id");
                                option.optionName = optionObj.getString("optionName");
                                options.add(option);
                            }
                            subject.options = options;
                        }
                        subjects.add(subject);
                    }
                    testBean.subjests = subjects;

                    // drop the trailing comma from the id list before handing it on
                    if (!StringUtils.isBlank(subjectIds)) {
                        // Cutting at the last comma turns "4,7," into "4,7"; with no subjects the
                        // string stays empty, isBlank is true, and loadTestSubjects is skipped.
                        subjectIds = subjectIds.substring(0, subjectIds.lastIndexOf(","));
                        // The call is made before the message is sent, so it happens ahead of the
                        // handler's callback.
                        EvaluationRepository.loadTestSubjects(context, testId, subjectIds);
                    }
                }
                msg.obj = testBean;
                msg.arg1 = 0;
            } catch (JSONException e) {
                e.printStackTrace();
                msg.arg1 = 1;
            }
        } else {
            if (JsonResponseChecker.isError600(result)) {
                msg.arg1 = 9;
            } else {
                msg.arg1 = 1;
            }
        }

        msg.sendToTarget();
    }
}
