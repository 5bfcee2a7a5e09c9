/*
 * Runs when the delete dialog is confirmed: asks UserApi to remove the observer by its name, not
 * its id, and passes the outcome to ObserverDeleteResult.
 */
package com.velrato.edu.adapter;

import com.velrato.edu.customview.ChoiceCallback;
import com.velrato.edu.request.UserApi;

class ObserverDeleteConfirm implements ChoiceCallback
{
    final ObserverDeleteListener parent;
    
    ObserverDeleteConfirm(final ObserverDeleteListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onChoose() {
        UserApi.removeObservable(this.parent.adapter.context, this.parent.observer.name, new ObserverDeleteResult(this));
    }
}
