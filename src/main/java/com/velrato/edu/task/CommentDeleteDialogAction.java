/*
 * Runs when the user confirms the delete dialog. It asks CommentApi to delete the chosen comment
 * of the current item and passes itself to the callback, so the callback can read the row
 * position.
 */
package com.velrato.edu.task;

import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.customview.ChoiceCallback;
import com.velrato.edu.request.CommentApi;

class CommentDeleteDialogAction implements ChoiceCallback {
    final DiaryCommentItemClickListener parent;
    final CommentBean comment;
    /**
     * Index into activity.comments, already shifted by commentPage, not the raw list position.
     */
    final int position;

    CommentDeleteDialogAction(DiaryCommentItemClickListener c, CommentBean b, int p) {
        parent = c;
        comment = b;
        position = p;
    }

    @Override
    public void onChoose() {
        CommentApi.deleteComment(parent.activity, comment.getId(), parent.activity.commentAndUpBean.id, parent.activity.requestType, new CommentDeleteCallback(this));
    }
}
