/*
 * Handles a tap on a row's delete button by opening a ChoiceDialog whose message embeds the
 * child's name; nothing is deleted here, and only ChildDeleteConfirm acts, once the dialog's
 * choice is made.
 */
package com.velrato.edu.adapter;

import android.view.View;

import com.velrato.edu.bean.ChildBean;
import com.velrato.edu.customview.ChoiceDialog;

class ChildDeleteListener implements View.OnClickListener
{
    final ChildBean child;
    final ChildAdapter adapter;
    
    ChildDeleteListener(final ChildAdapter adapter, final ChildBean child) {
        this.adapter = adapter;
        this.child = child;
    }
    
    @Override
    public void onClick(final View view) {
		final ChoiceDialog choiceDialog = new ChoiceDialog(this.adapter.context, 2131230725, new ChildDeleteConfirm(this));
        choiceDialog.setMessage("\u60a8\u5c06\u5220\u9664\u5b9d\u5b9d" + this.child.childName + "\uff0c\u662f\u5426\u786e\u5b9a\uff1f");
        // Both button labels come from raw string resource ids.
        choiceDialog.setButtonTextRes(2131165346, 2131165243);
        choiceDialog.show();
    }
}
