/*
 * Keeps at most one detached view per view type for the spinner to reuse. Polling a type returns
 * its view and removes it from the store. Adding a type replaces any view already stored for it.
 * Clearing also removes each stored view from the spinner as a detached view.
 */
package com.velrato.edu.wheel;

import android.util.SparseArray;
import android.view.View;

class ViewRecycler {
    private SparseArray<View> views;
    final TosAbsSpinner spinner;

    ViewRecycler(TosAbsSpinner adapterView) {
        spinner = adapterView;
        views = new SparseArray<View>();
    }

    View pollRecycledView(int viewType) {
        View view = views.get(viewType);
        if (view != null) {
            views.delete(viewType);
        }
        return view;
    }

    void removeAllRecycled() {
        int size = views.size();
        for (int index = 0; index < size; index++) {
            View view = views.valueAt(index);
            if (view != null) {
                spinner.removeDetachedView(view, true);
            }
        }
        views.clear();
    }

    public void addRecycledView(int viewType, View scrap) {
        views.put(viewType, scrap);
    }

}
