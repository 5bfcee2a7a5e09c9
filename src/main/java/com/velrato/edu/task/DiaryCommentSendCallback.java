/*
 * Handles a posted comment. It puts the returned comment at the top of the list, refreshes the
 * adapter, clears the input and raises the comment count by one in the bean, the tab label and the
 * cache.
 */
package com.velrato.edu.task;

import com.velrato.edu.bean.CommentBean;
import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;

class DiaryCommentSendCallback implements ResultCallback {
    final DiaryCommentSendClickListener parent;

    DiaryCommentSendCallback(DiaryCommentSendClickListener listener) {
        parent = listener;
    }

    @Override
    public void onResult(Object obj) {
        // Index 0 puts the newest comment first, matching the order the adapter shows.
        parent.activity.comments.add(0, (CommentBean) obj);
        parent.activity.commentAdapter.setDataAndNotify(1, parent.activity.comments);
        parent.activity.commentInput.setText("");
        HashMap hashmap = new HashMap();
        parent.activity.commentAndUpBean.commentCount = parent.activity.commentAndUpBean.commentCount + 1;
        parent.activity.commentTabLabel.setText((new StringBuilder("\u8BC4\u8BBA   ")).append(parent.activity.commentAndUpBean.commentCount).toString());
        hashmap.put("commentCount", parent.activity.commentAndUpBean.commentCount);
        parent.activity.updateCachedCounts(hashmap);
    }
}
