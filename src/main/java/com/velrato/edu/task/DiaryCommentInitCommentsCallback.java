/*
 * Handles the first load of comments. It appends the returned rows to the activity's list, shows
 * the total in the tab label, refreshes the adapter as type 1 and records the paging anchor. When
 * the server total differs from the known count, the count is updated and written to the cache.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DiaryCommentInitCommentsCallback implements ResultCallback {
    final DiaryCommentActivity activity;

    DiaryCommentInitCommentsCallback(DiaryCommentActivity c) {
        activity = c;
    }

    @Override
    public void onResult(Object obj) {
        Map map = (Map) obj;
        if(map != null) {
            List list = (List)map.get("list");
            // Unboxing throws NullPointerException if the map has no "total" entry.
            int total = ((Integer) map.get("total")).intValue();
            if (list != null) {
                // Appends rather than replaces, so rows already in the list stay ahead of the new
                // ones.
                activity.comments.addAll(list);
                activity.commentTabLabel.setText((new StringBuilder("\u8bc4\u8bba   ")).append(total).toString());
                activity.commentAdapter.setDataAndNotify(1, activity.comments);
                activity.updateCommentLastId();
                if (total != activity.commentAndUpBean.commentCount) {
                    HashMap hashmap = new HashMap();
                    activity.commentAndUpBean.commentCount = total;
                    hashmap.put("commentCount", activity.commentAndUpBean.commentCount);
                    activity.updateCachedCounts(hashmap);
                }
            }
        }
    }
}
