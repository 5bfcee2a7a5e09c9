/*
 * List adapter for the school age choices: each row shows one age string, and every row but the
 * last shows a divider line.
 */
package com.velrato.edu.settings;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.adapter.BaseItemAdapter;
import com.velrato.edu.adapter.ViewHolder;

import java.util.List;

/**
 * 选择学龄的适配器
 */
class SchoolAgeAdapter extends BaseItemAdapter<String> {

  /**
   * Gives access to the activity, whose schoolAges list sets the row count used for the last-row
   * check.
   */
  final SchoolAgeLoadCallback parentListener;

  SchoolAgeAdapter(SchoolAgeLoadCallback parentListener, Context context, List<String> list, int layoutId) {
    super(context, list, layoutId);
    this.parentListener = parentListener;
  }

  @Override
  public void convert(ViewHolder holder, String model, int position) {
    TextView ageText = (TextView)holder.findView(R.id.item_cell_name);
    TextView lineView = (TextView)holder.findView(R.id.item_line_view);

    ageText.setText(model);

    // With three ages, only position 2 hides the line; this holds while the adapter's list and
    // activity.schoolAges are the same list, as SchoolAgeLoadCallback sets them.
    if(position == parentListener.activity.schoolAges.size() - 1) {
      lineView.setVisibility(View.GONE);
    } else {
      // Setting VISIBLE again is needed because row views are reused, and a reused last row would
      // otherwise keep its line hidden.
      lineView.setVisibility(View.VISIBLE);
    }
  }
}
