package com.velrato.edu.customview;

import android.graphics.Color;

class OptionItem {
	
	final NameInputDialog outer ;

    /**
     * One wheel row. The position is its index in the list, and the color starts black.
     */
    public OptionItem(NameInputDialog nameInputDialog, int position, String text, boolean selected) {
		this.outer = nameInputDialog ;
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
