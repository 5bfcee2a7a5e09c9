/*
 * Forwards a tap on the third row to the callback, then closes the menu.
 */
package com.velrato.edu.customview;

import android.view.View;

class MenuThirdItemListener implements View.OnClickListener{
	
	final MenuPopupWindow menu;
	
	MenuThirdItemListener(MenuPopupWindow menu){
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		// Throws if setCallback was never called, since the callback is not checked.
		menu.callback.onThirdItem();
		menu.dismiss();
	}
	
}
