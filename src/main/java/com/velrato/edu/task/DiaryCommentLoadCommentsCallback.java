/*
 * Handles a pull-down reload of comments. It replaces the list with the returned rows, then
 * updates the tab label, the adapter as type 1 and the paging anchor, and stores a changed total
 * in the bean and the cache. The refresh state ends in every case, including a null map or list.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DiaryCommentLoadCommentsCallback implements ResultCallback {
    final DiaryCommentRefreshListener parent;

    DiaryCommentLoadCommentsCallback(DiaryCommentRefreshListener c) {
        parent = c;
    }

    @Override
    public void onResult(Object obj) {
        Map map = (Map) obj;
        if (map != null) {
            List list = (List) map.get("list");
            int total = ((Integer) map.get("total")).intValue();
            if (list != null) {

                // Clearing first makes the result replace the old rows rather than duplicate them.
                parent.activity.comments.clear();
                parent.activity.comments.addAll(list);
                parent.activity.commentTabLabel.setText("\u8bc4\u8bba   " + total);
                parent.activity.commentAdapter.setDataAndNotify(1, parent.activity.comments);
                parent.activity.updateCommentLastId();
                if (total != parent.activity.commentAndUpBean.commentCount) {
                    HashMap map1 = new HashMap();
                    parent.activity.commentAndUpBean.commentCount = total;
                    map1.put("commentCount", parent.activity.commentAndUpBean.commentCount);
                    parent.activity.updateCachedCounts(map1);
                }
            }
        }
        parent.activity.commentList.onRefreshComplete();
    }
}
