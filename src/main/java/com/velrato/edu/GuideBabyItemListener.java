/*
 * Opens ModifyBabyInfoActivity in edit mode for a tapped child in GuideActivity's gallery, and
 * asks it to refresh the baby list afterwards.
 */
package com.velrato.edu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.velrato.edu.settings.ModifyBabyInfoActivity;

class GuideBabyItemListener implements AdapterView.OnItemClickListener {
	final GuideActivity activity;
	
	GuideBabyItemListener(GuideActivity activity) {
		this.activity = activity;
	}
	
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		// Only a view already in the selected state opens the editor. index goes straight into
		// childList, so gallery positions must match that list.
		if (view.isSelected()) {
			Intent intent = new Intent(this.activity, ModifyBabyInfoActivity.class);
			intent.putExtra("Is_Edit", true);
			intent.putExtra("Edit_Value", this.activity.childList.get(index));
			intent.putExtra("Is_Fresh_Baby_List", true);
			this.activity.startActivity(intent);
		}
	}
}
