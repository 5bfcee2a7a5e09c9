/*
 * Caches the container, picture, name and rotated label of one TestFirstAdapter tile so rebinding
 * a recycled tile skips view lookups.
 */
package com.velrato.edu.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velrato.edu.customview.RotateTextView;

final class TestFirstHolder
{
    public RelativeLayout container;
    public ImageView picture;
    public TextView name;
    public RotateTextView rotateText;
    final TestFirstAdapter owner;
    
    TestFirstHolder(final TestFirstAdapter owner) {
        this.owner = owner;
    }
}
