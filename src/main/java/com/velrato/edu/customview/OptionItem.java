package com.velrato.edu.customview;

import android.graphics.Color;

class OptionItem {
	
	final SelectDateDialog outer ;

    /**
     * One wheel row. The position is its index in the list, and the color starts black.
     */
    public OptionItem(SelectDateDialog dialog, int position, String text, boolean selected) {
		this.outer = dialog ;
        this.selected = false ;
        color = Color.BLACK ;
        this.position = position ;
        this.text = text ;
        this.selected = selected ;
    }

    public boolean selected ;

    public int color ;
    public int position;
    public String text;
    
}
