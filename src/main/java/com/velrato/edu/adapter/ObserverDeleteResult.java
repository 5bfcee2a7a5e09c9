/*
 * Finishes a confirmed observer delete: closes swiped-open rows, removes the observer from the
 * adapter and refreshes it, and shows the empty view once no observers are left. It then drops
 * cached children filed under the observer's name and sets HomePageHelper's guide-fresh flag.
 */
package com.velrato.edu.adapter;

import android.view.View;

import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class ObserverDeleteResult implements ResultCallback
{
    final ObserverDeleteConfirm parent;
    
    ObserverDeleteResult(final ObserverDeleteConfirm parent) {
        this.parent = parent;
    }
    
    @Override
    public void onResult(final Object o) {
        this.parent.parent.adapter.listView.closeOpenedItems();
        this.parent.parent.adapter.removeObserver(this.parent.parent.observer.id);
        this.parent.parent.adapter.notifyDataSetChanged();
		// Checked after the removal, so deleting the last observer reveals the empty view.
		if (this.parent.parent.adapter.observers.size() == 0) {
			this.parent.parent.adapter.emptyView.setVisibility(View.VISIBLE);
		}
        CacheStore.removeChildrenByParent(this.parent.parent.adapter.context, this.parent.parent.observer.name);
		HomePageHelper.setGuideFreshState(this.parent.parent.adapter.context, true);
    }
}
