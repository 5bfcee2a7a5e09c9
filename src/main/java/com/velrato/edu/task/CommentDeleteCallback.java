/*
 * Applies a completed comment deletion to the comment screen. It removes the row at the stored
 * position, moves the paging anchor if that row was the tail, lowers the comment count, and pushes
 * the new count to the tab label and the cache. Any result other than the "Delete_Success" string
 * leaves everything unchanged.
 */
package com.velrato.edu.task;

import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.request.CommentApi;
import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;

class CommentDeleteCallback implements ResultCallback {
    final CommentDeleteDialogAction parent;

    CommentDeleteCallback(CommentDeleteDialogAction c) {
        parent = c;
    }

    @Override
    public void onResult(Object obj) {

        if (obj == null || !obj.toString().equals("Delete_Success")) {
            return;
        }
        parent.parent.activity.comments.remove(parent.position);
        parent.parent.activity.commentAdapter.setDataAndNotify(1, parent.parent.activity.comments);
        // the last item was removed: move the paging anchor
        if (parent.position == parent.parent.activity.comments.size()) {
            if (parent.parent.activity.comments.size() > 0) {
                int lastId = ((CommentBean) parent.parent.activity.comments.get(parent.parent.activity.comments.size() - 1)).getId();
                CommentApi.setCommentLastId(parent.parent.activity, lastId);
            } else {
                // With no rows left, the anchor resets to 0, the value the pull-up callbacks treat
                // as the first page.
                CommentApi.setCommentLastId(parent.parent.activity, 0);
            }
        }
        parent.parent.activity.commentAndUpBean.commentCount = parent.parent.activity.commentAndUpBean.commentCount - 1;
        parent.parent.activity.commentTabLabel.setText((new StringBuilder("\u8BC4\u8BBA   ")).append(parent.parent.activity.commentAndUpBean.commentCount).toString());
        HashMap hashmap = new HashMap();
        hashmap.put("commentCount", parent.parent.activity.commentAndUpBean.commentCount);
        parent.parent.activity.updateCachedCounts(hashmap);
    }
}
