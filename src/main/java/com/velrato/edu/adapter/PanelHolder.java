/*
 * Caches the header, icon, title, subtitle, body, footer, label, value and footer-text views of
 * one row, together with the ChildTaskAdapter that creates it.
 */
package com.velrato.edu.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class PanelHolder
{
    public LinearLayout headerLayout;
    public ImageView icon;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout bodyLayout;
    public LinearLayout footerLayout;
    public TextView labelText;
    public TextView valueText;
    public TextView footerText;
    final ChildTaskAdapter owner;
    
    PanelHolder(final ChildTaskAdapter owner) {
        this.owner = owner;
    }
}
