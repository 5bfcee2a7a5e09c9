/*
 * Caches one observer row's name view and delete button for ObserverAdapter, along with the
 * adapter itself.
 */
package com.velrato.edu.adapter;

import android.widget.Button;
import android.widget.TextView;

final class ObserverHolder
{
    public TextView name;
    public Button deleteButton;
    final ObserverAdapter owner;
    
    ObserverHolder(final ObserverAdapter owner) {
        this.owner = owner;
    }
}
