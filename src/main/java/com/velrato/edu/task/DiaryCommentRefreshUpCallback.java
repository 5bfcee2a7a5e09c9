/*
 * Handles a pull-up load of more likes. It appends the page to the like list, or replaces the list
 * when the like anchor is 0. It then updates the tab label, the adapter as type 2, the paging
 * anchor, a changed cached count and the like button view. The refresh state ends whatever the
 * result.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.CommentApi;
import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DiaryCommentRefreshUpCallback implements ResultCallback {
    final DiaryCommentRefreshListener parent;

    DiaryCommentRefreshUpCallback(DiaryCommentRefreshListener c) {
        parent = c;
    }

    @Override
    public void onResult(Object obj) {
        int total;
        Map map = (Map) obj;
        if (map != null) {
            List list = (List) map.get("list");
            total = ((Integer) map.get("total")).intValue();
            if (list != null) {
                // first page: replace the list; every other page is appended after the existing rows
                if (CommentApi.getUpLastId(parent.activity) == 0) {
                    parent.activity.ups.clear();
                }
                // Unlike the comment version, the label takes the server total on every page, not
                // only the first.
                parent.activity.upTabLabel.setText((new StringBuilder("\u8d5e   ")).append(total).toString());
                parent.activity.ups.addAll(list);
                parent.activity.commentAdapter.setDataAndNotify(2, parent.activity.ups);
                // Runs after addAll, so the anchor is recomputed from the extended list.
                parent.activity.updateUpLastId();
                if (total != parent.activity.commentAndUpBean.upCount) {
                    HashMap map1 = new HashMap();
                    parent.activity.commentAndUpBean.upCount = total;
                    map1.put("upCount", parent.activity.commentAndUpBean.upCount);
                    parent.activity.updateCachedCounts(map1);
                }
                parent.activity.updateUpView(total, parent.activity.commentAndUpBean.up, parent.activity.upIcon, parent.activity.upCountView);
            }
        }
        parent.activity.commentList.onRefreshComplete();
    }
}
