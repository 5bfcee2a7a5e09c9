/*
 * Caches the views of one evaluation tile, including its overlay, star row and status icon, so
 * EvaluationAdapter can rebind recycled tiles without fresh lookups; it also keeps the adapter
 * that built it.
 */
package com.velrato.edu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class EvaluationHolder
{
    public ImageView picture;
    public TextView grayScaleOverlay;
    public TextView nameText;
    public LinearLayout starsLayout;
    public ImageView statusIcon;
    public RelativeLayout container;
    final EvaluationAdapter owner;
    
    EvaluationHolder(final EvaluationAdapter owner) {
        this.owner = owner;
    }
}
