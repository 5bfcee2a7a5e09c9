/*
 * Opens TaskDespActivity for the third home-page item when its type is 2, passing its id as
 * Task_Id and setting Is_From_Hg_Item2. Other types ignore the click.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;

import com.velrato.edu.task.TaskDespActivity;

class GuideThirdBannerListener implements View.OnClickListener {
	final GuideActivity activity;
	
	GuideThirdBannerListener(GuideActivity activity){
		this.activity = activity;
	}
	
	public void onClick(View view) {
		if (this.activity.homePageItems.get(2).getType() == 2) {
			Intent intent = new Intent(this.activity, TaskDespActivity.class);
			intent.putExtra("Task_Id", this.activity.homePageItems.get(2).getId());
			intent.putExtra("Is_From_Hg_Item2", true);
			this.activity.startActivity(intent);
		}
	}

}
