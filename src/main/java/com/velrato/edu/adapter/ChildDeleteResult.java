/*
 * Finishes a confirmed child delete: removes the child from CacheStore, reloads the adapter from
 * the cached list, sets HomePageHelper's guide-fresh flag and closes any swiped-open row.
 */
package com.velrato.edu.adapter;

import com.velrato.edu.request.CacheStore;
import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class ChildDeleteResult implements ResultCallback
{
    final ChildDeleteConfirm parent;
    
    ChildDeleteResult(final ChildDeleteConfirm parent) {
        this.parent = parent;
    }
    
    @Override
    public void onResult(final Object o) {
        CacheStore.removeChild(this.parent.parent.adapter.context, this.parent.parent.child.id);
        // Reloading from the cache after the removal keeps the shown list matching what the cache
        // now holds.
        this.parent.parent.adapter.setChildren(CacheStore.getChildList(this.parent.parent.adapter.context, 1));
		HomePageHelper.setGuideFreshState(this.parent.parent.adapter.context, true);
		this.parent.parent.adapter.listView.closeOpenedItems();
    }
}
