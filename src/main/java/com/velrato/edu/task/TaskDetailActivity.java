/*
 * Renders a task detail passed in whole as a serialized ChildTaskDetailBean under the
 * Now_Task_Detail extra, without a request of its own. onCreate builds the HTML tool section, the
 * detail item and their spacers into the content layout, fills the look-out and observation texts,
 * lists the recommends, and wires the back, toggle and join listeners. Images load through the
 * shared ImageLoader with one set of display options. Icons, containers, the scroll view and the
 * task state are package-private so listeners in this package can reach them.
 */
package com.velrato.edu.task;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.bean.ChildTaskDetailBean;
import com.velrato.edu.bean.RecommendBean;
import com.velrato.edu.util.DensityUtils;
import com.velrato.edu.util.PreferenceUtil;
import com.velrato.edu.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 任务详情
 */
public class TaskDetailActivity extends BaseActivity {

    private static final String logTag = TaskDetailActivity.class.getName();

    private TextView backLink;

    private TextView titleView;

    private LinearLayout contentLayout;

    private LinearLayout toolLayout;

    private LinearLayout lookOutLayout;
    ImageView lookOutIcon;
    private TextView lookOutView;
    LinearLayout lookOutContainer;

    ImageView observationIcon;
    private TextView observationView;
    LinearLayout observationContainer;

    private LinearLayout recommendContainer;

    private LinearLayout recommendList;

    private Button visitButton;

    ScrollView scrollView;

    /**
     * Required: read from the Now_Task_Detail extra and dereferenced at once for the title, so a
     * launch without it fails in onCreate.
     */
    ChildTaskDetailBean taskDetail;

    /**
     * Starts empty and is replaced only by a non-null list from the bean, so the size checks and
     * loop below never see null.
     */
    private List<RecommendBean> recommends = new ArrayList<RecommendBean>();

    String associateTag;

    private boolean fromCommunity = false;
    boolean fromHgItem;

    Handler handler = new Handler();

    private DisplayImageOptions imageOptions;

    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_task_detail);

        fromHgItem = getIntent().getBooleanExtra("Is_From_Hg_Item2", false);
        taskDetail = (ChildTaskDetailBean) getIntent().getSerializableExtra("Now_Task_Detail");
        fromCommunity = getIntent().getBooleanExtra("Is_From_Community", false);
        associateTag = getIntent().getStringExtra("Associate_Tag");

        backLink = (TextView) findViewById(R.id.task_detail_back);
        backLink.setOnClickListener(new TaskDetailCloseClickListener(this));

        titleView = (TextView) findViewById(R.id.task_detail_title);
        titleView.setText(taskDetail.name);

        // Memory and disk caching, ARGB_8888 bitmaps, bg_tool2 shown while loading and on failure,
        // and a 300 ms fade-in; every image on this screen uses these options.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).showStubImage(R.drawable.bg_tool2)
                .showImageOnFail(R.drawable.bg_tool2).displayer(new FadeInBitmapDisplayer(300)).build();
        imageLoader = ImageLoader.getInstance();

        contentLayout = (LinearLayout) findViewById(R.id.task_detail_content);

        // Order in the content layout: tool section, a 10 dp spacer only when the tool text is
        // non-blank, detail item, then a second spacer only when the detail text is non-blank.
        contentLayout.addView(createHtmlSection(R.string.task_detail_tool, taskDetail.tool, taskDetail.toolUrl));

        TextView textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPixels(10, this)));
        if (!StringUtils.isBlank(taskDetail.tool)) {
            contentLayout.addView(textView);
        }

        contentLayout.addView(createDetailItem(R.string.task_detail_content_label, taskDetail.detail, taskDetail.picUrl));

        textView = new TextView(this);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPixels(10, this)));
        if (!StringUtils.isBlank(taskDetail.detail)) {
            contentLayout.addView(textView);
        }

        toolLayout = (LinearLayout) findViewById(R.id.task_detail_tool);
        toolLayout.setOnClickListener(new TaskDetailObservationToggleClickListener(this));
        lookOutIcon = (ImageView) findViewById(R.id.task_detail_look_out_icon);

        lookOutView = (TextView) findViewById(R.id.task_detail_look_out);
        // The text is set only when non-blank; otherwise the view keeps the text its layout
        // defines. The observation text below follows the same rule.
        if (!StringUtils.isBlank(taskDetail.lookOut)) {
            lookOutView.setText(taskDetail.lookOut);
        }

        lookOutContainer = (LinearLayout) findViewById(R.id.task_detail_look_out_container);

        lookOutLayout = (LinearLayout) findViewById(R.id.task_detail_look_out_layout);
        lookOutLayout.setOnClickListener(new TaskDetailToggleClickListener(this));
        observationIcon = (ImageView) findViewById(R.id.task_detail_observation_icon);
        observationView = (TextView) findViewById(R.id.task_detail_observation);
        if (!StringUtils.isBlank(taskDetail.observation)) {
            observationView.setText(taskDetail.observation);
        }

        observationContainer = (LinearLayout) findViewById(R.id.task_detail_observation_container);

        if (taskDetail.recommends != null) {
            recommends = taskDetail.recommends;
        }

        recommendContainer = (LinearLayout) findViewById(R.id.task_detail_recommend_container);
        // The recommend section is hidden entirely when there are no recommends.
        if (recommends.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);
        } else {
            recommendContainer.setVisibility(View.GONE);
        }

        recommendList = (LinearLayout) findViewById(R.id.task_detail_recommend);
        // One row per recommend, appended in list order.
        for (int i = 0; i < recommends.size(); i++) {
            recommendList.addView(createRecommendItem(recommends.get(i), i));
        }

        visitButton = (Button) findViewById(R.id.task_detail_visit);
        visitButton.setOnClickListener(new TaskDetailJoinClickListener(this));

        scrollView = (ScrollView) findViewById(R.id.task_detail_scroll);

        // When the Is_Visit_User preference is true, the visit button gets the port_bg color
        // instead of its layout background.
        if (PreferenceUtil.getBoolean(this, "Is_Visit_User")) {
            visitButton.setBackgroundColor(getResources().getColor(R.color.port_bg));
        }
    }

    /**
     * Inflates one labelled text block and returns it detached for the caller to add. The picture
     * beside it is shown, loaded with the shared options and given the preview listener only for a
     * non-blank URL; otherwise it is removed from layout.
     */
    private View createDetailItem(int title, String content, String imgUrl) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_detail, null);
        TextView labelView = (TextView) view.findViewById(R.id.detail_item_label);
        labelView.setText(title);

        TextView contentView = (TextView) view.findViewById(R.id.detail_item_content);
        contentView.setText(content);

        final ImageView picIcon = (ImageView) view.findViewById(R.id.detail_item_pic);
        if (!StringUtils.isBlank(imgUrl)) {
            picIcon.setVisibility(View.VISIBLE);
            picIcon.setOnClickListener(new TaskDetailPreviewClickListener(this));
            imageLoader.displayImage(imgUrl, picIcon, imageOptions);
        } else {
            picIcon.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Builds one recommend row: the icon loads only for a non-blank picUrl, the location is set
     * only when non-blank, and the container gets a white background and a click listener bound to
     * this bean.
     */
    private View createRecommendItem(RecommendBean recommendBean, int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_content_recommend, null);

        ImageView imageView = (ImageView) view.findViewById(R.id.content_recommend_icon);
        if (!StringUtils.isBlank(recommendBean.picUrl)) {
            imageLoader.displayImage(recommendBean.picUrl, imageView, imageOptions);
        }

        TextView labelView = (TextView) view.findViewById(R.id.content_recommend_label);
        labelView.setText(recommendBean.title);

        TextView locationView = (TextView) view.findViewById(R.id.content_recommend_location);
        if (!StringUtils.isBlank(recommendBean.location)) {
            locationView.setText(recommendBean.location);
        }

        RelativeLayout container = (RelativeLayout) view.findViewById(R.id.recommend_item_container);
        container.setBackgroundColor(getResources().getColor(R.color.white));
        container.setOnClickListener(new RecommendClickListener(this, recommendBean));

        return view;
    }

    /**
     * Wraps the escaped HTML in a full page with a fixed 1.0 scale and zoom disabled, a
     * transparent background, 14px grey text, and images capped at the section width with height
     * kept in proportion. The page is loaded into the section's own WebView, set up like the
     * description view elsewhere, with HtmlWebViewClient handling navigation.
     */
    private View createHtmlSection(int mainTitle, String htmlString, String defaultPic) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_html, null);
        TextView titleView = (TextView) view.findViewById(R.id.html_item_label);
        titleView.setText(mainTitle);

        WebView webView = (WebView) view.findViewById(R.id.html_item_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new HtmlWebViewClient(this));

        // The HTML arrives entity-escaped, so it is unescaped before insertion.
        String body = "<html xmlns=\"http://www.w3.org/1999/xhtml\"> \n" + "<head> \n"
                + "<meta http-equiv=\"Content-Type\"  content=\"text/html; charset=utf-8\" />"
                + "<meta name=\"viewport\" content=\"initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0,user-scalable=no\"/>"
                + " \n" + "<style type=\"text/css\"> \n"
                + "body {background-color:transparent; font-size: 14px; color: #8b8b8b; }\n"
                + "img{MAX-WIDTH: 100%!important;HEIGHT: auto!important;}\n" + "</style> \n" + "</head> \n" + "<body>"
                + StringEscapeUtils.unescapeHtml3(htmlString) + "</body>" + " \n" + "</html>";
        Log.i(logTag, body);

        webView.loadDataWithBaseURL("", body, "text/html", "UTF-8", "");

        final ImageView picIcon = (ImageView) view.findViewById(R.id.html_item_pic_icon);
        // The click listener is attached whatever the visibility, carrying defaultPic as given.
        picIcon.setOnClickListener(new TaskDetailPicClickListener(this, defaultPic));
        // The icon is shown and loaded only when defaultPic passes isValidString; otherwise it is
        // removed from layout.
        if (StringUtils.isValidString(defaultPic)) {
            picIcon.setVisibility(View.VISIBLE);
            imageLoader.displayImage(defaultPic, picIcon, imageOptions);
        } else {
            picIcon.setVisibility(View.GONE);
        }

        return view;
    }

}
