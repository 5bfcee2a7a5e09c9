/*
 * Handles a pull-up load of more comments. The returned page is appended to the list, the adapter
 * is refreshed as type 1 and the paging anchor is recomputed from the longer list. The refresh
 * state ends whatever the result.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.CommentApi;
import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DiaryCommentRefreshCommentsCallback implements ResultCallback {
    final DiaryCommentRefreshListener parent;

    DiaryCommentRefreshCommentsCallback(DiaryCommentRefreshListener c) {
        parent = c;
    }

    @Override
    public void onResult(Object obj) {
        Map map = (Map) obj;
        if (map != null) {
            List list = (List) map.get("list");
            int total = ((Integer) map.get("total")).intValue();
            if (list != null) {
                // first page: replace the list instead of appending
                if (CommentApi.getCommentLastId(parent.activity) == 0) {
                    parent.activity.comments.clear();
                    // The label and cached count are touched only on the first page; later pages
                    // keep the shown total even if the server total changed.
                    parent.activity.commentTabLabel.setText((new StringBuilder("\u8bc4\u8bba   ")).append(total).toString());
                    if (total != parent.activity.commentAndUpBean.commentCount) {
                        HashMap map1 = new HashMap();
                        parent.activity.commentAndUpBean.commentCount = total;
                        map1.put("commentCount", parent.activity.commentAndUpBean.commentCount);
                        parent.activity.updateCachedCounts(map1);
                    }
                }
                parent.activity.comments.addAll(list);
                parent.activity.commentAdapter.setDataAndNotify(1, parent.activity.comments);
                // Runs after addAll, so the anchor is recomputed from the extended list and the
                // next pull-up continues from there.
                parent.activity.updateCommentLastId();
            }
        }
        parent.activity.commentList.onRefreshComplete();
    }
}
