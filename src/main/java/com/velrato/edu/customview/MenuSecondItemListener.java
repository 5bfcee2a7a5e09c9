/*
 * Forwards a tap on the second row to the callback, then closes the menu.
 */
package com.velrato.edu.customview;

import android.view.View;

class MenuSecondItemListener implements View.OnClickListener{
	
	final MenuPopupWindow menu;
	
	MenuSecondItemListener(MenuPopupWindow menu){
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// Throws if setCallback was never called, since the callback is not checked.
		menu.callback.onSecondItem();
		menu.dismiss();
	}
	
}
