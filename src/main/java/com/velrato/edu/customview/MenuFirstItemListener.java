/*
 * Forwards a tap on the first row to the callback, then closes the menu.
 */
package com.velrato.edu.customview;

import android.view.View;

class MenuFirstItemListener implements View.OnClickListener{
	
	final MenuPopupWindow menu;
	
	MenuFirstItemListener(MenuPopupWindow menu){
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// Not null-checked, so setCallback must be called before the menu is shown.
		menu.callback.onFirstItem();
		menu.dismiss();
	}
	
}
