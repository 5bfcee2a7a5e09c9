package com.velrato.edu.request;

import android.content.Context;

import com.google.gson.Gson;
import com.velrato.edu.R;
import com.velrato.edu.TripEducationApplication;
import com.velrato.edu.bean.EvaluationBean;
import com.velrato.edu.bean.TestSecondBean;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tests and evaluations: parses and keeps what the test requests return.
 */
public class EvaluationRepository extends AccountBase {
	public static final String TAG = EvaluationRepository.class.getName();

	/**
	 * The second-level categories of a categorysecond response; empty when it has none.
	 */
	public static List<TestSecondBean> parseTestSecondList(String json) {
		try {
			// A missing "result" throws JSONException, which is caught below and yields an empty
			// list.
			String result = new JSONObject(json).getString("result");
			// Copied into an ArrayList because Arrays.asList is fixed-size; callers can then add
			// or remove items.
			return new ArrayList<TestSecondBean>(Arrays.asList(new Gson().fromJson(result, TestSecondBean[].class)));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return new ArrayList<TestSecondBean>();
	}

	/**
	 * 测试列表: a List of TestListBean for the current child, or null when the request fails.
	 */
	public static void loadTestList(Context context, ResultCallback callback) {
		// Example: token "ab", child 4, school age 2 gives the base URL plus
		// "testlist/json?token=ab&childID=4&schoolAge=2".
		String url = String.format(context.getResources().getString(R.string.url_base_request)
				+ "testlist/json?token=%s&childID=%d&schoolAge=%d", LoginManager.getToken(context),
				HomePageHelper.getCurrentBabyId(context), HomePageHelper.getCurrentBabySchoolage(context));

		requestWithDialog(context, url, new TestListCallback(callback));
	}

	/**
	 * 相关测试: like loadTestList, narrowed to the tests of one associate tag; a blank tag is left
	 * out of the request.
	 */
	public static void loadRelatedTests(Context context, String tag, ResultCallback callback) {
		String url = String.format(context.getResources().getString(R.string.url_base_request)
				+ "relatedtest/json?token=%s&childID=%d&schoolAge=%d", LoginManager.getToken(context),
				HomePageHelper.getCurrentBabyId(context), HomePageHelper.getCurrentBabySchoolage(context));

		try {
			if (!StringUtils.isBlank(tag)) {
				// The tag is URL-encoded so spaces and non-ASCII text survive in the query.
				url += ("&associateTag=" + URLEncoder.encode(tag, "UTF-8"));
			}

			requestWithDialog(context, url, new TestListCallback(callback));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * First-level test categories for the current child's school age.
	 */
	public static void loadFirstTests(Context context, ResultCallback callback) {
		// Without network nothing starts and the callback never runs; the same holds for the other
		// loaders.
		if (checkNetwork(context)) {
			CategoryFirstResultHandler handler = new CategoryFirstResultHandler(createLoadingDialog(context), callback, context);
			// Each call starts its own thread, so repeated calls run in parallel.
			new Thread(new CategoryFirstFetchTask(handler, context)).start();
		}
	}

	/**
	 * Second-level tests of one first-level category; the raw response is also cached.
	 */
	public static void loadSecondTests(Context context, int firstId, ResultCallback callback) {
		if (checkNetwork(context)) {
			CategorySecondResultHandler handler = new CategorySecondResultHandler(createLoadingDialog(context), callback, context);
			new Thread(new CategorySecondFetchTask(handler, context, firstId)).start();
		}
	}

	/**
	 * One test with its subjects and options (a TestBean); its subject ids are recorded through
	 * loadTestSubjects.
	 */
	public static void loadTestDetail(Context context, int testId, ResultCallback callback) {
		if (checkNetwork(context)) {
			TestDetailResultHandler handler = new TestDetailResultHandler(createLoadingDialog(context), callback, context);
			new Thread(new TestDetailFetchTask(handler, context, testId)).start();
		}
	}

	/**
	 * Fetches and stores the evaluation of a finished test for a child; the callback runs once it
	 * is stored, so getEvaluation reads it.
	 */
	public static void loadTestResult(Context context, int testId, int childId, ResultCallback callback) {
		if (checkNetwork(context)) {
			EvaluationResultHandler handler = new EvaluationResultHandler(createLoadingDialog(context), callback, context);
			new Thread(new EvaluationFetchTask(handler, context, childId, testId)).start();
		}
	}

	/**
	 * The user's rank, as a Map with "total" and "rank".
	 */
	public static void loadRank(Context context, ResultCallback callback) {
		if (checkNetwork(context)) {
			RankResultHandler handler = new RankResultHandler(createLoadingDialog(context), callback, context);
			new Thread(new RankFetchTask(handler, context)).start();
		}
	}

	/**
	 * The tasks suggested by an evaluation, as a List of EvaluationTaskBean.
	 */
	public static void loadEvaluationTasks(Context context, int evaluationId, ResultCallback callback) {
		if (checkNetwork(context)) {
			EvaluationTasksHandler handler = new EvaluationTasksHandler(createLoadingDialog(context), callback, context);
			new Thread(new EvaluationTasksLoader(handler, context, evaluationId)).start();
		}
	}

	/**
	 * 提交答案: sends the saved answers of every subject of the test as
	 * "&answers=subjectId:optionId,subjectId:optionId"; on success the new evaluation is stored
	 * before the callback runs.
	 */
	public static void submitAnswers(Context context, int testId, ResultCallback callback) {
		String user = getCurrentUser(context);
		int childId = HomePageHelper.getCurrentBabyId(context);
		// With no recorded subjects, answers stays empty and "&answers=" is sent with nothing
		// after it.
		String answers = "";
		// Answers follow the recorded subject order; ids "3,7" with options 12 and 15 give
		// "&answers=3:12,7:15".
		for (String subjectId : getSubjectIds(context, testId)) {
			// A comma goes before every pair except the first.
			if (answers.length() > 0) {
				answers += ",";
			}
			// The key ties the answer to child, test and subject; the user is passed separately.
			answers += subjectId + ":" + PreferenceUtil.getUserInt(context, user, getAnswerKey(childId, testId, subjectId));
		}

		if (checkNetwork(context)) {
			AnswerSubmitHandler handler = new AnswerSubmitHandler(createLoadingDialog(context), callback, context);
			new Thread(new AnswerSubmitTask(handler, context, testId, "&answers=" + answers)).start();
		}
	}

	/**
	 * 保存答案: keeps the chosen option of one subject for the current user and child.
	 */
	public static void saveAnswer(Context context, int testId, int subjectId, int optionId) {
		// Must build the same key as submitAnswers and restartTest, or saved answers are not
		// found.
		PreferenceUtil.setUserInt(context, getCurrentUser(context),
				getAnswerKey(HomePageHelper.getCurrentBabyId(context), testId, String.valueOf(subjectId)), optionId);
	}

	/**
	 * 重新测试: clears the saved answers of the test for the current user and child.
	 */
	public static void restartTest(Context context, int testId) {
		String user = getCurrentUser(context);
		int childId = HomePageHelper.getCurrentBabyId(context);
		for (String subjectId : getSubjectIds(context, testId)) {
			// Writes 0 instead of removing the key; the recorded subject ids stay.
			PreferenceUtil.setUserInt(context, user, getAnswerKey(childId, testId, subjectId), 0);
		}
	}

	/**
	 * Records the subject ids of a test ("3,7") for the current user and child in the test_subject
	 * table. Runs on the fetch thread.
	 */
	static void loadTestSubjects(Context context, int testId, String subjectIds) {
		TripEducationApplication.getInstance().getDataHelper().saveTestSubjects(getCurrentUser(context),
				HomePageHelper.getCurrentBabyId(context), testId, subjectIds);
	}

	/**
	 * 保存测评结果: the raw getevaluation response. The evaluation cache is global, not per user.
	 */
	static void saveEvaluation(Context context, String json) {
		PreferenceUtil.putString(context, "Evaluation_Cache", json);
	}

	/**
	 * The stored evaluation; an empty bean when none is stored or it cannot be read.
	 */
	public static EvaluationBean getEvaluation(Context context) {
		EvaluationBean bean = null;
		try {
			// A JSONException, for example a cache without "result", falls back to an empty bean
			// below.
			String result = new JSONObject(PreferenceUtil.getString(context, "Evaluation_Cache")).getString("result");
			bean = new Gson().fromJson(result, EvaluationBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Gson returns null for an empty result string, which is covered here as well.
		if (bean == null) {
			bean = new EvaluationBean();
		}
		return bean;
	}

	private static LoadingDialog createLoadingDialog(Context context) {
		return LoadingDialog.createLoadingDialog(context, context.getResources()
				.getString(R.string.http_request_doing), true, false, null);
	}

	private static String getCurrentUser(Context context) {
		return StringUtils.nullToEmpty(PreferenceUtil.getString(context, "Current_Login_User"));
	}

	private static String getAnswerKey(int childId, int testId, String subjectId) {
		// Example: child 4, test 12, subject "3" gives "Test_Answer_4_12_3"; the user is not part
		// of the key.
		return "Test_Answer_" + childId + "_" + testId + "_" + subjectId;
	}

	/**
	 * The subject ids recorded by loadTestSubjects; empty when the test was never fetched.
	 */
	private static List<String> getSubjectIds(Context context, int testId) {
		String subjectIds = TripEducationApplication.getInstance().getDataHelper().queryTestSubjects(
				getCurrentUser(context), HomePageHelper.getCurrentBabyId(context), testId);
		List<String> ids = new ArrayList<String>();
		// Split on commas with no trimming, so "3, 7" yields "3" and " 7".
		if (!StringUtils.isBlank(subjectIds)) {
			ids.addAll(Arrays.asList(subjectIds.split(",")));
		}
		return ids;
	}
}
