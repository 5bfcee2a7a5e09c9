/*
 * Handles the first load of likes. It appends the returned rows, shows the total in the like tab
 * label, hands the list to the adapter as type 2 and records the paging anchor. A changed total is
 * saved to the bean and the cache. The like button view is then redrawn from the total and the
 * bean's up state.
 */
package com.velrato.edu.task;

import com.velrato.edu.request.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DiaryCommentInitUpCallback implements ResultCallback {
    final DiaryCommentActivity activity;

    DiaryCommentInitUpCallback(DiaryCommentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        Map map;
        if((map = (Map)obj) != null) {
            List list = (List)map.get("list");
            // A missing "total" entry makes this unboxing throw NullPointerException.
            int total = ((Integer)map.get("total")).intValue();
            if(list != null) {
                activity.ups.addAll(list);
                activity.upTabLabel.setText((new StringBuilder("\u8d5e   ")).append(total).toString());
                // Uses setData, while the other like handlers call setDataAndNotify.
                activity.commentAdapter.setData(2, activity.ups);
                activity.updateUpLastId();
                if(total != activity.commentAndUpBean.upCount) {
                    HashMap hashmap = new HashMap();
                    activity.commentAndUpBean.upCount = total;
                    hashmap.put("upCount", activity.commentAndUpBean.upCount);
                    activity.updateCachedCounts(hashmap);
                }
                // Runs after upCount is updated, so it receives the same total that was just
                // stored.
                activity.updateUpView(total, activity.commentAndUpBean.up, activity.upIcon, activity.upCountView);
            }
        }
    }
}
