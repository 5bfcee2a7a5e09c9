/*
 * Three-row popup menu that opens to the left of an anchor view and is centered vertically on it.
 * Each row's listener calls the matching MenuCallback method and closes the popup.
 */
package com.velrato.edu.customview;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.velrato.edu.R;

public class MenuPopupWindow extends PopupWindow{
	
	private static final String TAG = MenuPopupWindow.class.getName();
	
	private RelativeLayout firstRow;
	private RelativeLayout secondRow;
	private RelativeLayout thirdRow;
	private Context context;
	
	private final int[] location = new int[2];
	private Rect anchorRect = new Rect();
	
	MenuCallback callback;
	
	public MenuPopupWindow(Context context, int w, int h) {
		this.context = context;
		// Focusable and outside-touchable so a tap outside or the back key closes it; PopupWindow
		// needs a non-null background for that.
		setFocusable(true);
		setTouchable(true);
		setOutsideTouchable(true);
		setWidth(w);
		setHeight(h);
		setBackgroundDrawable(new BitmapDrawable());
		View contentView = LayoutInflater.from(this.context).inflate(R.layout.menu_popup_window, null);
		setContentView(contentView);
		firstRow = (RelativeLayout) contentView.findViewById(R.id.menu_first_row);
		firstRow.setOnClickListener(new MenuFirstItemListener(this));
		secondRow = (RelativeLayout) contentView.findViewById(R.id.menu_second_row);
		secondRow.setOnClickListener(new MenuSecondItemListener(this));
		thirdRow = (RelativeLayout) contentView.findViewById(R.id.menu_third_row);
		thirdRow.setOnClickListener(new MenuThirdItemListener(this));
	}
	
	public void showAt(View anchor){
		anchor.getLocationOnScreen(location);
		anchorRect.set(location[0], location[1], location[0] + anchor.getWidth(), location[1]
				+ anchor.getHeight());
		// Places the popup's right edge 10 px left of the anchor and centers it vertically. For an
		// anchor at (500,300) of size 80x40 with a 200x120 popup, x = 500-200-10 = 290 and y =
		// 300-(120-40)/2 = 260.
		int xPos = location[0] - this.getWidth() - 10;
		int yPos = location[1] - (this.getHeight() - anchor.getHeight())/2;
		showAtLocation(anchor, Gravity.NO_GRAVITY, xPos, yPos);
	}
	
	public void setCallback(MenuCallback callback){
		this.callback = callback;
	}
}
