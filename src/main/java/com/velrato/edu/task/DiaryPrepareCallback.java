/*
 * After the join request returns, opens the diary preparation screen with the current task detail
 * and associate tag. Entries marked fromHgItem skip the home guide refresh and instead carry the
 * Is_From_Hg_Item2 extra set to true.
 */
package com.velrato.edu.task;

import android.content.Intent;

import com.velrato.edu.request.HomePageHelper;
import com.velrato.edu.request.ResultCallback;

class DiaryPrepareCallback implements ResultCallback {
    final TaskDetailJoinClickListener outer;

    DiaryPrepareCallback(TaskDetailJoinClickListener listener) {
        outer = listener;
    }

    @Override
    public void onResult(Object result) {
        if (!outer.activity.fromHgItem) {
            HomePageHelper.setGuideFreshState(outer.activity, true);
        }
        Intent intent = new Intent(outer.activity, PrepareDiaryActivity.class);
        intent.putExtra("Now_Task_Detail", outer.activity.taskDetail);
        intent.putExtra("Associate_Tag", outer.activity.associateTag);
        if (outer.activity.fromHgItem) {
            intent.putExtra("Is_From_Hg_Item2", true);
        }
        outer.activity.startActivity(intent);
    }
}
