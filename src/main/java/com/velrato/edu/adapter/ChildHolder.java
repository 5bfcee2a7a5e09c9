/*
 * Caches one child row's avatar, name and delete button so ChildAdapter can rebind a recycled row
 * without looking them up again.
 */
package com.velrato.edu.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ChildHolder
{
    public ImageView picture;
    public TextView name;
    public Button deleteButton;
    final ChildAdapter owner;
    
    ChildHolder(final ChildAdapter owner) {
        this.owner = owner;
    }
}
