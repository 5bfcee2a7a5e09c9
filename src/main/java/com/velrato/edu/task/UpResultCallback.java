/*
 * Applies the result of an up toggle to the activity. It adjusts the count and flag and edits the
 * ups list, then refreshes the adapter and labels, and finally passes the new count and flag to
 * updateCachedCounts. A result string other than the two success values leaves count, flag and
 * list unchanged but still refreshes the views.
 */
package com.velrato.edu.task;

import java.util.HashMap;
import java.util.Map;

import com.velrato.edu.request.CommentApi;
import com.velrato.edu.request.ResultCallback;

class UpResultCallback implements ResultCallback {
    final UpClickListener listener;

    UpResultCallback(UpClickListener upClickListener) {
        listener = upClickListener;
    }

    @Override
    public void onResult(Object v) {
        Map<String, Object> map = new HashMap<String, Object>();
        // Example: upCount 4 with Up_Success becomes 5 and up becomes true. A new entry built by
        // CommentApi.buildUpBean is inserted at the front of ups.
        if (v.toString().equals("Up_Success")) {
            listener.activity.commentAndUpBean.upCount += 1;
            listener.activity.commentAndUpBean.up = true;
            listener.activity.ups.add(0, CommentApi.buildUpBean(listener.activity));
        } else if (v.toString().equals("Up_Cancel_Success")) {
            listener.activity.commentAndUpBean.upCount -= 1;
            listener.activity.commentAndUpBean.up = false;
            CommentApi.removeOwnUps(listener.activity, listener.activity.ups);
        }
        // The adapter is told to redraw only when tab 2 is current; otherwise the list for slot 2
        // is stored without a redraw.
        if (listener.activity.currentTab == 2) {
            listener.activity.commentAdapter.setDataAndNotify(2, listener.activity.ups);
        } else {
            listener.activity.commentAdapter.setData(2, listener.activity.ups);
        }
        listener.activity.upTabLabel.setText("赞   " + listener.activity.commentAndUpBean.upCount);
        listener.activity.updateUpView(listener.activity.commentAndUpBean.upCount,
                listener.activity.commentAndUpBean.up, listener.activity.upIcon,
                listener.activity.upCountView);
        // The map keys upCount and up carry the new values to updateCachedCounts.
        map.put("upCount", listener.activity.commentAndUpBean.upCount);
        map.put("up", listener.activity.commentAndUpBean.up);
        listener.activity.updateCachedCounts(map);
    }
}
