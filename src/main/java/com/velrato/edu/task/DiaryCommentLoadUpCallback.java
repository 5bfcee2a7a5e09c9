/*
 * Handles a pull-down reload of likes. It replaces the like list with the returned rows, then
 * updates the like tab label, the adapter as type 2 and the paging anchor, and stores a changed
 * total. It redraws the like button and ends the refresh state whatever the result.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DiaryCommentLoadUpCallback implements ResultCallback {
    final DiaryCommentRefreshListener parent;

    DiaryCommentLoadUpCallback(DiaryCommentRefreshListener c) {
        parent = c;
    }

    @Override
    public void onResult(Object obj) {
        Map map = (Map) obj;
        if (map != null) {
            List list = (List) map.get("list");
            int total = ((Integer) map.get("total")).intValue();
            if (list != null) {
                // Clearing before addAll makes the pull-down result the whole list, not an extra
                // page.
                parent.activity.ups.clear();
                parent.activity.ups.addAll(list);
                parent.activity.upTabLabel.setText((new StringBuilder("\u8d5e   ")).append(total).toString());
                parent.activity.commentAdapter.setDataAndNotify(2, parent.activity.ups);
                parent.activity.updateUpLastId();
                if (total != parent.activity.commentAndUpBean.upCount) {
                    HashMap hashmap = new HashMap();
                    parent.activity.commentAndUpBean.upCount = total;
                    hashmap.put("upCount", parent.activity.commentAndUpBean.upCount);
                    parent.activity.updateCachedCounts(hashmap);
                }
                // Redraws the like button with the fresh total and the bean's current up flag.
                parent.activity.updateUpView(total, parent.activity.commentAndUpBean.up, parent.activity.upIcon, parent.activity.upCountView);
            }
        }
        parent.activity.commentList.onRefreshComplete();
    }
}
