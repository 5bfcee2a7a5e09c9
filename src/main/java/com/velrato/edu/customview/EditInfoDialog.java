/*
 * Shows a wheel picker for one profile field chosen by the type code and reports the picked string
 * through a ResultCallback. onCreate binds the views and fills items from ProfileOptions lists or
 * from the comma-separated values string. It hands that same list to the PickerAdapter, so wheel
 * positions index straight into items. The current choice lives in selected; setSelectedValue, the
 * default in findSelectedIndex and the fling listener set it, and PickerConfirmListener sends it
 * along with the type.
 */
package com.velrato.edu.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.velrato.edu.R;
import com.velrato.edu.request.ProfileOptions;
import com.velrato.edu.util.StringUtils;
import com.velrato.edu.wheel.OnEndFlingListener;
import com.velrato.edu.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class EditInfoDialog extends Dialog {

    /**
     * Must be set before confirm is pressed, because PickerConfirmListener calls it directly.
     */
    ResultCallback callback;
    ArrayList<PickerItem> items = new ArrayList<PickerItem>();
    /**
     * The value returned on confirm. It starts empty and is overwritten each time the wheel
     * settles.
     */
    String selected = "";
    private WheelView wheelView;
    private TextView titleView;
    private Context context;
    private Button cancelButton;
    private Button confirmButton;
    /**
     * 2 is gender, 3 blood type, 4 marriage state from values, and 5 relation; any other code
     * leaves the list empty. Type 5 sets no title, so the layout's own title text stays.
     */
    short type;
    private String values;
    private String selectedValue;
    private OnEndFlingListener wheelListener = new WheelPickerScrollListener(this);

    public EditInfoDialog(Context context, int theme, short type, String values) {

        super(context, theme);
        this.context = context;
        this.type = type;
        this.values = values;
    }

    private void updateTitle() {
        if (type == 3) {
            titleView.setText(R.string.input_blood_type);
        } else if (type == 4) {
            titleView.setText(R.string.input_marriage_state);
        } else if (type == 2) {
            titleView.setText(R.string.input_gender);
        }
    }

    private void populateItems() {

        if (type == 2) {    // 性别

            List<String> list = ProfileOptions.genders;
            for (int i = 0; i < list.size(); i++) {
                items.add(new PickerItem(this, i, list.get(i), false));
            }

        } else if (type == 3) {  //血型

            List<String> list = ProfileOptions.bloodTypes;
            for (int i = 0; i < list.size(); i++) {
                items.add(new PickerItem(this, i, list.get(i), false));
            }

        } else if (type == 4) {    //婚姻
            // Example: values "a,b,c" gives items a, b and c at indexes 0 to 2, while a blank
            // string leaves the list empty.
            if (!StringUtils.isBlank(values)) {
                String[] strings = values.split(",");
                for (int i = 0; i < strings.length; i++) {
                    items.add(new PickerItem(this, i, strings[i], false));
                }
            }
        } else if (type == 5) {   // 联系人关系

            List<String> list = ProfileOptions.relations;
            for (int i = 0; i < list.size(); i++) {
                items.add(new PickerItem(this, i, list.get(i), false));
            }
        }
        PickerAdapter adapter = (PickerAdapter) wheelView.getAdapter();
        adapter.setItems(items);
        wheelView.setSelection(findSelectedIndex());
    }

    /**
     * With no preset value, the first item becomes both selectedValue and selected, so confirming
     * without moving the wheel returns it. A value with no match falls back to position 0.
     */
    private int findSelectedIndex() {
    	if (StringUtils.isBlank(selectedValue) && !items.isEmpty()) {
            this.selectedValue = items.get(0).text;
            this.selected = selectedValue ;
        }
        for (PickerItem item : items) {
            if (item.text.equals(this.selectedValue)) {
                return item.index;
            }
        }

        return 0;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Blank input is ignored. Call this before the first show, because onCreate reads
     * selectedValue once to position the wheel.
     */
    public void setSelectedValue(String selectedValue) {
        if (!StringUtils.isBlank(selectedValue)) {
            this.selectedValue = selectedValue;
            this.selected = selectedValue ;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.propery_picker_layout);

        titleView = (TextView) findViewById(R.id.id_picker_title);
        updateTitle();
        wheelView = (WheelView) findViewById(R.id.id_wheel_picker);
        wheelView.setOnEndFlingListener(wheelListener);
        // The adapter must be set before populateItems, which casts it back in order to fill it.
        wheelView.setAdapter(new PickerAdapter(this, context));

        populateItems();
        cancelButton = (Button) findViewById(R.id.id_picker_cancel);
        cancelButton.setOnClickListener(new PickerCancelListener(this));

        confirmButton = (Button) findViewById(R.id.id_picker_confirm);

        confirmButton.setOnClickListener(new PickerConfirmListener(this));
    }

}
