/*
 * One EditInfoDialog wheel row: its index in the list, the shown text, a selected flag, and a
 * color that starts black and that PickerAdapter applies.
 */
package com.velrato.edu.customview;

import android.graphics.Color;

class PickerItem {

    public PickerItem(EditInfoDialog editInfoDialog, int index, String text, boolean selected) {
		this.outer = editInfoDialog ;
        this.selected = false;
        color = Color.BLACK;
        this.index = index;
        this.text = text;
        this.selected = selected;
    }

    final EditInfoDialog outer ;
    public boolean selected;
    public int color;
    public int index;
    public String text;
    
}
