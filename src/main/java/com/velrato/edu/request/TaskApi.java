/*
 * Holds the static entry points used by the task screens. Each loader builds a URL from the
 * service_url string resource plus query values taken from the current child. It then either
 * passes the URL to requestWithDialog with a parsing callback, or, for adding, updating and
 * loading a task's detail, starts a worker thread. That thread's Runnable posts a result code to a
 * Handler, which dismisses the loading dialog and calls back. The JSON parsers here are shared
 * with those runnables, and syncTaskList refreshes the cached task list after tasks are added. It
 * also builds rows of star images.
 */
package com.velrato.edu.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.bean.EvaluationTaskBean;
import com.velrato.edu.bean.RecommendBean;
import com.velrato.edu.customview.LoadingDialog;
import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.util.HttpUtils;
import com.velrato.edu.util.JsonResponseChecker;
import com.velrato.edu.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskApi extends AccountBase {

    /**
     * Shared log tag; the runnables in this package log their URLs under it.
     */
    static final String TAG = TaskApi.class.getName();

    /**
     * Inflates a new container from item_top_text_title and appends starNum signal1 images, each
     * 13 dp square with a 3 dp left margin. For starNum 3 that is three icons spanning 3 × (13 +
     * 3) = 48 dp. Zero or a negative count returns the empty container.
     */
    public static LinearLayout createSmallStars(Context mContext, int starNum) {
        // Inflated with a null parent, so the panel comes back unattached for the caller to add to
        // a view.
        LinearLayout starsPanel = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_top_text_title, null);

        for (int i = 0; i < starNum; i++) {
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.drawable.signal1);

            LinearLayout.LayoutParams imgP = new LinearLayout.LayoutParams(DensityUtils.dpToPixels(13,
                    mContext), DensityUtils.dpToPixels(13, mContext));
            imgP.setMargins(DensityUtils.dpToPixels(3, mContext), 0, 0, 0);

            img.setLayoutParams(imgP);

            starsPanel.addView(img);
        }

        return starsPanel;
    }

    /**
     * Copies each element of the "result" array into an EvaluationTaskBean, field by field. Every
     * key read is required: a missing or mistyped one throws JSONException, and the catch returns
     * the beans added before that element. For example, a failure at index 2 yields the first two.
     * Unreadable JSON or a missing array gives an empty list.
     */
    public static List<EvaluationTaskBean> parseEvaluationTasks(String json) {
        List<EvaluationTaskBean> tmpList = new ArrayList<EvaluationTaskBean>();

        try {
            JSONObject obj = new JSONObject(json);
            JSONArray jsonArray = obj.getJSONArray("result");

            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemObj = jsonArray.getJSONObject(i);

                    EvaluationTaskBean bean = new EvaluationTaskBean();
                    bean.childTaskID = itemObj.getInt("childTaskID");

                    bean.status = itemObj.getInt("status");

                    bean.name = itemObj.getString("name");

                    bean.color = itemObj.getInt("color");
                    bean.colorValue = itemObj.getString("colorValue");

                    bean.animalType = itemObj.getInt("animalType");
                    bean.animalPic = itemObj.getString("animalPic");

                    bean.star = itemObj.getInt("star");

                    tmpList.add(bean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return tmpList;
    }

    /**
     * Does nothing when checkNetwork fails. Otherwise it shows a loading dialog and fetches the
     * detail on a new thread. TaskDetailHandler later passes a ChildTaskDetailBean on success or
     * null on failure, except for error 600, which gets a toast and the main tab instead of a
     * callback.
     */
    public static void loadTaskDetail(Context mContext, int taskId, final ResultCallback callback) {
        if (checkNetwork(mContext)) {
            LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(mContext, mContext.getResources()
                    .getString(R.string.http_request_doing), true, false, null);

            // The Handler is created on the calling thread and binds to that thread's Looper, so
            // this method must be called from a thread that has one, normally the UI thread.
            TaskDetailHandler handler = new TaskDetailHandler(loadingDialog, callback, mContext);

            Thread thread = new Thread(new TaskDetailRunnable(handler, mContext, taskId));

            thread.start();
        }
    }

    /**
     * Runs only when checkNetwork passes and does its work on a new thread. bm and fileName are
     * uploaded first only when both are present. A taskStatus of -1 leaves the status out of the
     * request.
     */
    public static void updateTask(Context mContext, int taskId, String diaryContent, int taskStatus, Bitmap bm,
                                  String fileName, ResultCallback callback) {
        if (checkNetwork(mContext)) {
            LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(mContext, mContext.getResources()
                    .getString(R.string.http_request_doing), true, false, null);

            UpdateTaskHandler handler = new UpdateTaskHandler(mContext, loadingDialog, callback);

            Thread thread = new Thread(new UpdateTaskRunnable(handler, mContext, bm, fileName, taskId, diaryContent, taskStatus));

            thread.start();
        }
    }

    /**
     * 获取搜索过滤
     */
    public static void loadSearchFilter(Context mContext, final ResultCallback callback) {
        // The query carries only the current child's school age. SearchFilterCallback parses the
        // response into a TaskSearchFilter, and this method itself makes no checkNetwork call.
        String url = String.format(mContext.getResources().getString(R.string.service_url) + "searchfilter/json?schoolAge=%d",
                HomePageHelper.getCurrentBabySchoolage(mContext));

        requestWithDialog(mContext, url, new SearchFilterCallback(callback));
    }


    /**
     * Success reaches the callback with null, after the task list has been re-synced on the worker
     * thread. taskIds goes into the URL exactly as given.
     */
    public static void addTasks(Context mContext, String taskIds, ResultCallback callback) {
        if (checkNetwork(mContext)) {
            LoadingDialog loadingDialog = LoadingDialog.createLoadingDialog(mContext, mContext.getResources()
                    .getString(R.string.http_request_doing), true, false, null);

            AddTasksHandler handler = new AddTasksHandler(loadingDialog, callback, mContext);

            Thread thread = new Thread(new AddTasksRunnable(handler, mContext, taskIds));

            thread.start();
        }
    }


    /**
     * 搜索任务
     */
    public static void searchTasks(Context mContext, String keyword, String subject, String scene, String days,
                                   final ResultCallback callback) {
        // Starts from the school age and the selected child id, then appends each filter only when
        // it is not blank, URL-encoded as UTF-8. For keyword "a b" and subject "math" the tail is
        // &keyword=a+b&subject=math.
        String url = String.format(mContext.getResources().getString(R.string.service_url)
                        + "searchtask/json?schoolAge=%d&childID=%d", HomePageHelper.getCurrentBabySchoolage(mContext),
                HomePageHelper.getCurrentSelectId(mContext));

        try {
            if (!StringUtils.isBlank(keyword)) {
                url += ("&keyword=" + URLEncoder.encode(keyword, "UTF-8"));
            }

            if (!StringUtils.isBlank(subject)) {
                url += ("&subject=" + URLEncoder.encode(subject, "UTF-8"));
            }

            if (!StringUtils.isBlank(scene)) {
                url += ("&scene=" + URLEncoder.encode(scene, "UTF-8"));
            }

            if (!StringUtils.isBlank(days)) {
                // The days argument is sent under the query name count.
                url += ("&count=" + URLEncoder.encode(days, "UTF-8"));
            }

            // The response goes through ChildTaskListCallback, so the callback receives a list of
            // ChildTaskBean, or null.
            requestJson(mContext, url, callback);

        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a required charset on Java platforms, so this path is not expected. If it
            // did run, no request would be sent and the callback would not fire.
            e.printStackTrace();
        }
    }


    /**
     * Works like createSmallStars, but with 16 dp signal2 images and no gap between them, so
     * starNum 3 spans 48 dp.
     */
    public static LinearLayout createLargeStars(Context mContext, int starNum) {
        LinearLayout starsPanel = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.item_top_text_title, null);

        for (int i = 0; i < starNum; i++) {
            ImageView img = new ImageView(mContext);
            img.setImageResource(R.drawable.signal2);

            LinearLayout.LayoutParams imgP = new LinearLayout.LayoutParams(
                    DensityUtils.dpToPixels(16, mContext),
                    DensityUtils.dpToPixels(16, mContext));
            imgP.setMargins(DensityUtils.dpToPixels(0, mContext), 0, 0, 0);

            img.setLayoutParams(imgP);

            starsPanel.addView(img);
        }

        return starsPanel;
    }

    /**
     * Requests one record by id; EduVacationCallback decides between an EduVacationBean and null.
     */
    public static void loadEduVacation(Context mContext, int id, final ResultCallback callback) {

        String url = String.format(mContext.getResources().getString(R.string.service_url) + "eduvacation/json?id=%d",
                id);

        requestWithDialog(mContext, url, new EduVacationCallback(callback));
    }


    /**
     * Results go through ChildTaskListCallback, just as searchTasks results do.
     */
    public static void loadRelatedTasks(Context mContext, String tag, final ResultCallback callback) {

        String url = String.format(mContext.getResources().getString(R.string.service_url)
                        + "relatedtask/json?schoolAge=%d&childID=%d",
                HomePageHelper.getCurrentBabySchoolage(mContext),
                HomePageHelper.getCurrentSelectId(mContext));

        try {
            // A blank tag leaves associateTag out, so only school age and child id filter the
            // request.
            if (!StringUtils.isBlank(tag)) {
                url += ("&associateTag=" + URLEncoder.encode(tag, "UTF-8"));
            }

            requestJson(mContext, url, callback);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the "result" object of a detail response onto a ChildTaskDetailBean. Every key read
     * here is required, because getString, getInt and getLong throw JSONException when a key is
     * missing, and any such exception makes the method return null rather than a partly filled
     * bean. A string field is set only when isValidString accepts its value; otherwise that field
     * is left untouched.
     */
    static ChildTaskDetailBean parseChildTaskDetail(String json) {
        ChildTaskDetailBean bean = null;

        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONObject obj = jsonObject.getJSONObject("result");
            bean = new ChildTaskDetailBean();

            // recommends is first read as a string so isValidString can test it, then read again
            // as an array. A value that passes the test but is not an array throws, and the whole
            // result becomes null.
            String recommendsStr = obj.getString("recommends");

            if (StringUtils.isValidString(recommendsStr)) {
                JSONArray recommendsJsonArray = obj.getJSONArray("recommends");

                if (recommendsJsonArray != null) {
                    List<RecommendBean> recommends = new ArrayList<RecommendBean>();

                    for (int i = 0; i < recommendsJsonArray.length(); i++) {
                        JSONObject itemObj = recommendsJsonArray.getJSONObject(i);

                        RecommendBean recommendBean = new RecommendBean();
                        recommendBean.type = itemObj.getInt("type");
                        recommendBean.picUrl = itemObj.getString("picUrl");
                        recommendBean.title = itemObj.getString("title");
                        recommendBean.detailUrl = itemObj.getString("detailUrl");

                        recommends.add(recommendBean);
                    }

                    bean.recommends = recommends;
                }
            }

            // These ints are read without any validity test, unlike the string fields.
            bean.childID = obj.getInt("childID");
            bean.childTaskID = obj.getInt("childTaskID");

            bean.status = obj.getInt("status");

            String nameStr = obj.getString("name");
            if (StringUtils.isValidString(nameStr)) {
                bean.name = obj.getString("name");
            }

            String descriptionStr = obj.getString("description");
            if (StringUtils.isValidString(descriptionStr)) {
                bean.description = obj.getString("description");
            }

            bean.schoolAge = obj.getInt("schoolAge");

            String schoolAgeStrStr = obj.getString("schoolAgeStr");
            if (StringUtils.isValidString(schoolAgeStrStr)) {
                bean.schoolAgeStr = obj.getString("schoolAgeStr");
            }

            String countStr = obj.getString("count");
            if (StringUtils.isValidString(countStr)) {
                bean.count = obj.getString("count");
            }

            String timeStr = obj.getString("time");
            if (StringUtils.isValidString(timeStr)) {
                bean.time = obj.getString("time");
            }

            String finishDateStr = obj.getString("finishDate");
            if (StringUtils.isValidString(finishDateStr)) {
                bean.finishDate = obj.getString("finishDate");
            }

            String toolStr = obj.getString("tool");
            if (StringUtils.isValidString(toolStr)) {
                bean.tool = obj.getString("tool");
            }

            String toolUrlStr = obj.getString("toolUrl");
            if (StringUtils.isValidString(toolUrlStr)) {
                bean.toolUrl = obj.getString("toolUrl");
            }

            String detailStr = obj.getString("detail");
            if (StringUtils.isValidString(detailStr)) {
                bean.detail = obj.getString("detail");
            }

            String lookOutStr = obj.getString("lookOut");
            if (StringUtils.isValidString(lookOutStr)) {
                bean.lookOut = obj.getString("lookOut");
            }

            String observationStr = obj.getString("observation");
            if (StringUtils.isValidString(observationStr)) {
                bean.observation = obj.getString("observation");
            }

            String picUrlStr = obj.getString("picUrl");
            if (StringUtils.isValidString(picUrlStr)) {
                bean.picUrl = obj.getString("picUrl");
            }

            String videoUrlStr = obj.getString("videoUrl");
            if (StringUtils.isValidString(videoUrlStr)) {
                bean.videoUrl = obj.getString("videoUrl");
            }

            String videoScriptStr = obj.getString("videoScript");
            if (StringUtils.isValidString(videoScriptStr)) {
                bean.videoScript = obj.getString("videoScript");
            }

            bean.type = obj.getInt("type");

            String shareUrlStr = obj.getString("shareUrl");
            if (StringUtils.isValidString(shareUrlStr)) {
                bean.shareUrl = obj.getString("shareUrl");
            }

            // createTime is tested as a string but stored as a long. getLong also accepts a
            // numeric string such as "1500", while a non-numeric value throws and nulls the whole
            // result.
            String createTimeStr = obj.getString("createTime");
            if (StringUtils.isValidString(createTimeStr)) {
                bean.createTime = obj.getLong("createTime");
            }

            String tag1Str = obj.getString("tag1");
            if (StringUtils.isValidString(tag1Str)) {
                bean.tag1 = obj.getString("tag1");
            }

            String tag2Str = obj.getString("tag2");
            if (StringUtils.isValidString(tag2Str)) {
                bean.tag2 = obj.getString("tag2");
            }

            String tag3Str = obj.getString("tag3");
            if (StringUtils.isValidString(tag3Str)) {
                bean.tag3 = obj.getString("tag3");
            }

            String tagStr = obj.getString("tag");

            if (StringUtils.isValidString(tagStr)) {
                bean.tag = obj.getString("tag");
            }


            String associateTagStr = obj.getString("associateTag");
            if (StringUtils.isValidString(associateTagStr)) {
                bean.associateTag = obj.getString("associateTag");
            }

            String displayTagStr = obj.getString("displayTag");
            if (StringUtils.isValidString(displayTagStr)) {
                bean.displayTag = obj.getString("displayTag");
            }

            bean.scene = obj.getInt("scene");

            String sceneStrStr = obj.getString("sceneStr");
            if (StringUtils.isValidString(sceneStrStr)) {
                bean.sceneStr = obj.getString("sceneStr");
            }

            String displaySceneStr = obj.getString("displayScene");
            if (StringUtils.isValidString(displaySceneStr)) {
                bean.displayScene = obj.getString("displayScene");
            }

            bean.pCount = obj.getInt("pCount");

            String pCountStr = obj.getString("pCountStr");
            if (StringUtils.isValidString(pCountStr)) {
                bean.pCountStr = obj.getString("pCountStr");
            }

            String displayPcountStr = obj.getString("displaypCount");
            if (StringUtils.isValidString(displayPcountStr)) {
                bean.displaypCount = obj.getString("displaypCount");
            }

            bean.productType = obj.getInt("productType");
            bean.star = obj.getInt("star");
            bean.color = obj.getInt("color");
            bean.taskID = obj.getInt("taskID");
        } catch (JSONException e) {
            e.printStackTrace();
            // The partly built bean is discarded, and TaskDetailRunnable turns this null into
            // failure code 1.
            bean = null;
        }

        return bean;
    }

    /**
     * 热门搜索词
     */
    public static void loadHotKeywords(Context mContext, int type, final ResultCallback callback) {
        // type is passed through as given, next to the child's school age. HotKeywordsCallback
        // turns the response into a list of word strings.
        String url = String.format(mContext.getResources().getString(R.string.service_url)
                        + "hotkeywords/json?schoolAge=%d&type=%d",
                HomePageHelper.getCurrentBabySchoolage(mContext),
                type);

        requestWithDialog(mContext, url, new HotKeywordsCallback(callback));
    }

    /**
     * Shared by searchTasks and loadRelatedTasks, so both parse their responses as a ChildTaskBean
     * list.
     */
    private static void requestJson(Context mContext, String url, final ResultCallback callback) {
        requestWithDialog(mContext, url, new ChildTaskListCallback(callback));
    }

    /**
     * 同步任务列表
     */
    static void syncTaskList(Context mContext, int childId) {
        // Called from AddTasksRunnable on its worker thread, and returns only after the GET has
        // finished, so it belongs off the UI thread.
        String token = LoginManager.getToken(mContext);
        String url = String.format(mContext.getResources().getString(R.string.service_url)
                        + "tasklist/json?token=%s&childID=%d",
                token, childId);

        // the token is masked so it does not end up in the log
        Log.i(TAG, url.replace("token=" + token, "token=***"));

        try {
            String responseStr = HttpUtils.requestGet(mContext, url);

            // A non-success response writes nothing, and every exception is caught here so none
            // reaches the worker thread that called it.
            if (JsonResponseChecker.isSuccess(responseStr)) {
                CacheStore.saveTaskCache(mContext, responseStr);
                CacheStore.markGuideShown(mContext);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
