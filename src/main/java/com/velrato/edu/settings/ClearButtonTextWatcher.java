package com.velrato.edu.settings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.velrato.edu.util.StringUtils;

/**
 * Shows a field's clear button while the field is focused and holds non-blank text, and hides it
 * otherwise, as the fields' focus listeners do.
 */
public class ClearButtonTextWatcher implements TextWatcher {

    private final EditText field;

    private final View clearButton;

    /**
     * Subclasses pass a field and its button. Both must be non-null by the time the text changes.
     */
    public ClearButtonTextWatcher(EditText field, View clearButton) {
        this.field = field;
        this.clearButton = clearButton;
    }

    /**
     * Only afterTextChanged acts. The other two callbacks are required by TextWatcher and stay
     * empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text set while the field is not focused (e.g. when the screen fills it) keeps the button
        // hidden. INVISIBLE keeps the button's space reserved in the layout.
        if (field.hasFocus() && !StringUtils.isBlank(s.toString())) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.INVISIBLE);
        }
    }
}
