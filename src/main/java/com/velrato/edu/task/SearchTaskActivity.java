/*
 * Search screen for tasks (Search_Type 1) or articles (Search_Type 2), showing hot keywords and
 * the saved search history in one list. A header view holds the history label, hot-word grid and
 * history section, the adapter rows are the history entries, and a footer offers clearing the
 * history. History comes from CacheStore per search type through refreshHistory; hot words are
 * requested from TaskApi and delivered to SearchHotWordsCallback. Listeners and callbacks receive
 * this activity and reach its package-private fields.
 */
package com.velrato.edu.task;

import android.annotation.SuppressLint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.BaseActivity;
import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.TaskApi;
import com.velrato.edu.util.RoundedDrawables;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SearchTaskActivity extends BaseActivity {

    private TextView closeView;

    private TextView typeLabel;

    private Button submitButton;

    private LinearLayout searchBox;

    EditText searchInput;

    private RelativeLayout historyLayout;

    LinearLayout headerHistory;

    GridLayout hotGrid;

    List<String> wordList = new ArrayList<String>();

    /**
     * Backing list for the history adapter; refreshHistory swaps in the list returned by
     * CacheStore and hands it to the adapter.
     */
    List<String> history = new ArrayList<String>();

    private ListView resultList;

    private BaseItemAdapter<String> adapter;

    private RelativeLayout footerLayout;

    /**
     * Defaults to 1 when the extra is missing; the same value keys both the hot-word request and
     * the history lookup. Values other than 1 and 2 leave the label and hint as the layout defines
     * them.
     */
    int searchType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_task);
        searchType = getIntent().getIntExtra("Search_Type", 1);

        closeView = (TextView) findViewById(R.id.search_task_close);
        closeView.setOnClickListener(new SearchTaskCloseClickListener(this));

        typeLabel = (TextView) findViewById(R.id.task_type_label);
        if (searchType == 1) {
            typeLabel.setText(R.string.task_search);
        } else if (searchType == 2) {
            typeLabel.setText(R.string.task_article_search);
        }

        submitButton = (Button) findViewById(R.id.task_search_submit);
        submitButton.setOnClickListener(new SearchTaskSubmitClickListener(this));

        searchBox = (LinearLayout) findViewById(R.id.search_task_box);
        // Rounded box filled with the search background color and stroked in the border color,
        // with 4 and 1 as the corner and stroke arguments.
        GradientDrawable drawable = RoundedDrawables.createStrokedRoundedDrawable(this, R.color.search_task_box_bg, 4, 1,
                R.color.border_color);
        searchBox.setBackgroundDrawable(drawable);

        searchInput = (EditText) findViewById(R.id.search_task_input);
        if (searchType == 1) {
            searchInput.setHint(R.string.input_topic);
        } else if (searchType == 2) {
            searchInput.setHint(R.string.input_article_topic);
        }

        LayoutInflater inflater = LayoutInflater.from(this);

        // Inflated without a parent and added as the list header, so the hot words and history
        // section scroll together with the history rows.
        View headerView = inflater.inflate(R.layout.header_search_result, null);
        headerHistory = (LinearLayout) headerView.findViewById(R.id.header_history_label);

        hotGrid = (GridLayout) headerView.findViewById(R.id.search_hot_grid);

        historyLayout = (RelativeLayout) headerView.findViewById(R.id.search_history_layout);

        resultList = (ListView) findViewById(R.id.search_task_list);
        adapter = new SearchHistoryAdapter(this, this, history, R.layout.item_search_history);
        resultList.addHeaderView(headerView);
        resultList.setAdapter(adapter);
        // ListView positions count the header view, so the first history entry reaches this
        // listener at position 1.
        resultList.setOnItemClickListener(new SearchSuggestItemClickListener(this));

        View footerView = inflater.inflate(R.layout.footer_search_result, null);
        // The clear-history row lives in the footer, below every history entry.
        footerLayout = (RelativeLayout) footerView.findViewById(R.id.search_clear_history_layout);
        footerLayout.setOnClickListener(new SearchClearHistoryClickListener(this));
        resultList.addFooterView(footerView);

        // Both run at the end of onCreate, after every view they touch has been found and the
        // adapter is attached.
        loadSearchWords();
        refreshHistory();
    }

    /**
     * Reloads the history for the current searchType and shows the history section and
     * clear-history footer together only when at least one entry exists; a null or empty result
     * hides both. The adapter is then given the returned list. Package-private, so classes in this
     * package can call it after the stored history changes.
     */
    final void refreshHistory() {
        history = CacheStore.getSearchHistory(this, searchType);
        if (history != null && history.size() > 0) {
            historyLayout.setVisibility(View.VISIBLE);
            footerLayout.setVisibility(View.VISIBLE);
            if (history == null) {
                history = new ArrayList<String>();
            }
        } else {
            historyLayout.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
        }
        adapter.setItems(history);
    }

    /**
     * Requests hot keywords for the current search type; the result is handled by
     * SearchHotWordsCallback, which receives this activity.
     */
    private void loadSearchWords() {
        TaskApi.loadHotKeywords(this, searchType, new SearchHotWordsCallback(this));
    }

}
