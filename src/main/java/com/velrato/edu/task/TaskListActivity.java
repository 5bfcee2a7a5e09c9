/*
 * Lists tasks and lets the user narrow them by a keyword and by three filters: subject, count and
 * scene. onCreate wires the search link, the filter bar and the three filter rows, attaches the
 * adapter to the tasks list, then requests the filter options and an unfiltered first page from
 * TaskApi. A search word or filter value comes back through onActivityResult and is sent with the
 * other current criteria in a new search, each kind with its own callback. The loading, empty and
 * sort-indicator methods are package-private for those callbacks and listeners.
 */
package com.velrato.edu.task;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.bean.ChildTaskBean;
import com.velrato.edu.bean.TaskSearchFilter;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.util.DrawableSelectors;
import com.velrato.edu.util.RoundedDrawables;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务列表
 */
public class TaskListActivity extends BaseActivity {

    private static final String logTag = TaskListActivity.class.getName();

    private TextView searchButton;

    private LinearLayout filterBar;

    TextView sortLabel1;

    private LinearLayout filterPanel;

    private RelativeLayout sortOption1, sortOption2, sortOption3;

    TextView sortText1, sortText2, sortText3;

    private ImageView firstCheck, secondCheck, thirdCheck;

    private ImageView firstArrow, secondArrow, thirdArrow;

    private RelativeLayout listContainer;

    private ListView taskList;

    BaseItemAdapter<ChildTaskBean> taskAdapter;

    List<ChildTaskBean> tasks = new ArrayList<ChildTaskBean>();

    private RelativeLayout loadingLayout;

    TaskSearchFilter filter;

    /**
     * Names the filter row a returned filter value applies to: 1 subject, 2 count, 3 scene,
     * matching the listeners on sortOption1 to sortOption3. Any other value marks no row and drops
     * filter results.
     */
    int sortMode;

    private Button retryButton;

    private LinearLayout emptyLayout;

    private TextView emptyText;

    /**
     * Current keyword and filter values; onActivityResult resends them unchanged except the one
     * being replaced.
     */
    String keyword;

    String subjectFilter;

    String sceneFilter;

    String countFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_task_list);

        searchButton = (TextView) findViewById(R.id.task_search_link);
        searchButton.setOnClickListener(new TaskListSearchClickListener(this));

        filterBar = (LinearLayout) findViewById(R.id.task_sort_bars);
        GradientDrawable normal = RoundedDrawables.createStrokedRoundedDrawable(this, R.color.search_task_box_bg, 4, 1,
                R.color.border_color);
        // Both shapes share the border stroke and differ only in fill color; the selector switches
        // between them as the bar's state changes.
        GradientDrawable selected = RoundedDrawables.createStrokedRoundedDrawable(this, R.color.filter_bar_bg_selected,
                4, 1, R.color.border_color);
        filterBar.setBackgroundDrawable(DrawableSelectors.createButtonSelector(this, normal, selected, selected, normal));
        // The filter bar and the search link open the same search listener.
        filterBar.setOnClickListener(new TaskListSearchClickListener(this));

        sortLabel1 = (TextView) findViewById(R.id.task_sort_label1);

        filterPanel = (LinearLayout) findViewById(R.id.task_filter_panel);

        sortOption1 = (RelativeLayout) findViewById(R.id.sort_option1);
        sortOption1.setOnClickListener(new TaskListSubjectFilterClickListener(this));

        sortText1 = (TextView) findViewById(R.id.sort_text1);
        firstCheck = (ImageView) findViewById(R.id.sort_check1);
        firstArrow = (ImageView) findViewById(R.id.sort_arrow1);

        sortOption2 = (RelativeLayout) findViewById(R.id.sort_option2);
        sortOption2.setOnClickListener(new TaskListCountFilterClickListener(this));

        sortText2 = (TextView) findViewById(R.id.sort_text2);
        secondCheck = (ImageView) findViewById(R.id.sort_check2);
        secondArrow = (ImageView) findViewById(R.id.sort_arrow2);

        sortOption3 = (RelativeLayout) findViewById(R.id.sort_option3);
        sortOption3.setOnClickListener(new TaskListSceneFilterClickListener(this));

        sortText3 = (TextView) findViewById(R.id.sort_text3);
        thirdCheck = (ImageView) findViewById(R.id.sort_check3);
        thirdArrow = (ImageView) findViewById(R.id.sort_arrow3);

        listContainer = (RelativeLayout) findViewById(R.id.task_list_layout);
        taskList = (ListView) findViewById(R.id.task_list);
        // The adapter is built on the same tasks list that updateEmptyState checks.
        taskAdapter = new TaskListAdapter(this, this, tasks, R.layout.item_task);
        taskList.setAdapter(taskAdapter);
        taskList.setOnItemClickListener(new TaskListItemClickListener(this));

        loadingLayout = (RelativeLayout) findViewById(R.id.loading_data_layout);

        retryButton = (Button) findViewById(R.id.task_retry_load);
        retryButton.setOnClickListener(new TaskListRefreshClickListener(this));

        emptyLayout = (LinearLayout) findViewById(R.id.task_list_empty);
        emptyText = (TextView) findViewById(R.id.empty_msg);

        // Filter options and the first, unfiltered page are requested one after the other; each
        // result arrives through its own callback.
        TaskApi.loadSearchFilter(this, new TaskListFilterCallback(this));

        loadTasks();

    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clears every check and arrow first, whatever the result. Only request code 1 is handled:
     * result 2 carries a new search word in Search_Word, and result 5 a filter value in
     * Filter_Result.
     */
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        resetSortIndicators();
        if (reqCode == 1) {
            if (resultCode == 2) {
                // A new word keeps the current subject, scene and count filters.
                String word = data.getStringExtra("Search_Word");
                TaskApi.searchTasks(this, word, subjectFilter, sceneFilter, countFilter, new TaskListKeywordCallback(
                        this, word));
            } else if (resultCode == 5) {
                String filter = data.getStringExtra("Filter_Result");
                // The returned filter replaces the slot named by sortMode: 1 is subject, 2 is count, 3
                // is scene. The other slots and the keyword stay as they are.
                if (sortMode == 1) {
                    TaskApi.searchTasks(this, keyword, filter, sceneFilter, countFilter, new TaskListSubjectCallback(
                            this, filter));
                } else if (sortMode == 2) {
                    TaskApi.searchTasks(this, keyword, subjectFilter, sceneFilter, filter, new TaskListCountCallback(
                            this, filter));
                } else if (sortMode == 3) {
                    TaskApi.searchTasks(this, keyword, subjectFilter, filter, countFilter, new TaskListSceneCallback(
                            this, filter));
                }
            }
        }
    }

    /**
     * Resets all three rows, then marks only the row for sortMode with a visible check and the
     * selected arrow; other sortMode values leave every row reset.
     */
    final void updateSortIndicator() {
        resetSortIndicators();
        if (sortMode == 1) {
            firstCheck.setVisibility(View.VISIBLE);
            firstArrow.setImageResource(R.drawable.sort_arrow_sel);
        } else if (sortMode == 2) {
            secondCheck.setVisibility(View.VISIBLE);
            secondArrow.setImageResource(R.drawable.sort_arrow_sel);
        } else if (sortMode == 3) {
            thirdCheck.setVisibility(View.VISIBLE);
            thirdArrow.setImageResource(R.drawable.sort_arrow_sel);
        }
    }

    /**
     * Checks become INVISIBLE rather than GONE, so each row keeps its layout size.
     */
    private void resetSortIndicators() {
        firstCheck.setVisibility(View.INVISIBLE);
        secondCheck.setVisibility(View.INVISIBLE);
        thirdCheck.setVisibility(View.INVISIBLE);

        firstArrow.setImageResource(R.drawable.sort_arrow);
        secondArrow.setImageResource(R.drawable.sort_arrow);
        thirdArrow.setImageResource(R.drawable.sort_arrow);
    }

    /**
     * Hides the filter bar, filter panel and list while a request runs; hideLoading restores all
     * three and hides the loading layout again.
     */
    final void showLoading() {
        filterBar.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        listContainer.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    final void hideLoading() {
        filterBar.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.VISIBLE);
        listContainer.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }

    /**
     * With no tasks, the list is hidden and the empty message shown. With tasks, only the empty
     * layout is hidden; the list container's visibility is left as it is.
     */
    final void updateEmptyState() {
        if (tasks.size() == 0) {
            listContainer.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.task_empty_message);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null for the keyword and all three filters requests the unfiltered list.
     */
    final void loadTasks() {
        TaskApi.searchTasks(this, null, null, null, null, new TaskListLoadCallback(this));
    }
}
