/*
 * On a tap in the comment tab, maps the list position to a comment. When that comment is
 * deletable, it opens a confirm dialog whose action deletes it. Taps are ignored while the network
 * flag is false or another tab is shown.
 */
package com.velrato.edu.task;

import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.R;
import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.customview.ChoiceDialog;

class DiaryCommentItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final DiaryCommentActivity activity;

    DiaryCommentItemClickListener(DiaryCommentActivity diaryCommentActivity) {
        super();
        activity = diaryCommentActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        int index;
        if (!activity.network) {
            return;
        }
        activity.network = true;
        // only comments can be deleted
        if (activity.currentTab != 1) {
            return;
        }
        // Subtracts commentPage to turn a list position into a comments index. E.g. position 3
        // with commentPage 1 gives index 2, while a tap above the first comment gives a negative
        // index that is skipped.
        index = position - activity.commentPage;
        if (index >= 0) {
            CommentBean commentBean = activity.comments.get(index);
            if (commentBean.isDeletable()) {
                // The index, not the list position, is passed on, so the delete callback removes
                // the matching row.
                ChoiceDialog choicedialog = new ChoiceDialog(activity, R.style.SDDialog, new CommentDeleteDialogAction(this, commentBean, index));
                choicedialog.setMessageRes(R.string.comment_delete);
                choicedialog.setButtonTextRes(R.string.dialog_cancel, R.string.dialog_ok);
                choicedialog.show();
            }
        }
    }
}
