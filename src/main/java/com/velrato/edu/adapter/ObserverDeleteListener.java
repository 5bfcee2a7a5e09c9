/*
 * Handles a tap on an observer row's delete button by showing a ChoiceDialog whose message embeds
 * the observer's name; removal only starts in ObserverDeleteConfirm, once the dialog's choice is
 * made.
 */
package com.velrato.edu.adapter;

import android.view.View;

import com.velrato.edu.bean.ObserverBean;
import com.velrato.edu.customview.ChoiceDialog;

class ObserverDeleteListener implements View.OnClickListener
{
    final ObserverBean observer;
    final ObserverAdapter adapter;
    
    ObserverDeleteListener(final ObserverAdapter adapter, final ObserverBean observer) {
        this.adapter = adapter;
        this.observer = observer;
    }
    
    @Override
    public void onClick(final View view) {
        final ChoiceDialog choiceDialog = new ChoiceDialog(this.adapter.context, 2131230725, new ObserverDeleteConfirm(this));
        choiceDialog.setMessage("\u60a8\u5c06\u5220\u9664\u88ab\u5173\u6ce8\u8005" + this.observer.name + "\uff0c\u662f\u5426\u786e\u5b9a\uff1f");
        // Both button labels come from raw string resource ids.
        choiceDialog.setButtonTextRes(2131165346, 2131165243);
        choiceDialog.show();
    }
}
