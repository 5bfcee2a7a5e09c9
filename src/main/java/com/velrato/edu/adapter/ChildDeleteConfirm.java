/*
 * Runs once the delete dialog is confirmed: asks ProfileOptions to delete the child by its id and
 * hands the outcome to ChildDeleteResult.
 */
package com.velrato.edu.adapter;

import com.velrato.edu.customview.ChoiceCallback;
import com.velrato.edu.request.ProfileOptions;

class ChildDeleteConfirm implements ChoiceCallback
{
    final ChildDeleteListener parent;
    
    ChildDeleteConfirm(final ChildDeleteListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onChoose() {
        ProfileOptions.deleteChild(this.parent.adapter.context, this.parent.child.id, new ChildDeleteResult(this));
    }
}
