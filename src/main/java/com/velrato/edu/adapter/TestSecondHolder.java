/*
 * Caches the name view, badge and rotated label of one TestSecondAdapter tile, along with the
 * adapter that built it.
 */
package com.velrato.edu.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.velrato.edu.customview.RotateTextView;

final class TestSecondHolder
{
    public TextView name;
    public ImageView badge;
    public RotateTextView rotateText;
    final TestSecondAdapter owner;
    
    TestSecondHolder(final TestSecondAdapter owner) {
        this.owner = owner;
    }
}
