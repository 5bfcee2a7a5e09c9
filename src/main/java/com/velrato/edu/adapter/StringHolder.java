/*
 * Holds the tip TextView of one StringAdapter row and its adapter.
 */
package com.velrato.edu.adapter;

import android.widget.TextView;

final class StringHolder
{
    public TextView textView;
    final StringAdapter owner;
    
    StringHolder(final StringAdapter owner) {
        this.owner = owner;
    }
}
