/*
 * When the EditInfoDialog wheel stops, copies the text of the row now selected into the dialog's
 * selected field, which confirm later reports.
 */
package com.velrato.edu.customview;

import com.velrato.edu.wheel.TosGallery;
import com.velrato.edu.wheel.OnEndFlingListener;

class WheelPickerScrollListener implements OnEndFlingListener {

	final EditInfoDialog dialog;

	WheelPickerScrollListener(EditInfoDialog editInfoDialog) {
		this.dialog = editInfoDialog ;
	}

	@Override
    public void onEndFling(TosGallery view) {
        int position = view.getSelectedItemPosition();
        PickerItem current = dialog.items.get(position);
        dialog.selected = current.text;
    }
}
