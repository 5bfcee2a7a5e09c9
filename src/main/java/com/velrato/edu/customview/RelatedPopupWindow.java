/*
 * Inflates popup_share_menu into a full-width popup sized to its content, and wires its click and
 * touch handlers in the constructor. The listener passed in receives clicks from both image
 * buttons and must tell them apart by view id. Releases above id_share_popup_menu_layout dismiss
 * the popup through TwoButtonPopupTouchListener.
 */
package com.velrato.edu.customview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.velrato.edu.R;

/**
 * Popup whose two buttons (related tests, related tasks) use the caller's listener. Tapping
 * id_share_title only dismisses it.
 */
public class RelatedPopupWindow extends PopupWindow {
	
	/**
	 * Package-private so TwoButtonPopupTouchListener can find the layout whose top edge bounds the
	 * dismiss area.
	 */
	View contentView ;
	private Button cancelButton;
	private ImageButton firstButton;
	private ImageButton secondButton;

	@SuppressLint("InflateParams")
	public RelatedPopupWindow(Activity context , View.OnClickListener functionClickListener) {

		super(context);
		
		// 设置布局的参数
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popup_share_menu, null);
		firstButton = (ImageButton) contentView.findViewById(R.id.searchRelatedTestButton);
		secondButton = (ImageButton) contentView.findViewById(R.id.searchRelatedTaskButton);
		cancelButton = (Button) contentView.findViewById(R.id.id_share_title) ;
		cancelButton.setOnClickListener(new TwoButtonPopupDismissListener(RelatedPopupWindow.this)) ;
		firstButton.setOnClickListener(functionClickListener);
		secondButton.setOnClickListener(functionClickListener);
		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// Focus lets the popup receive key events, such as Back, while it is open.
		this.setFocusable(true);

		// 设置弹出窗体显示时的动画
		this.setAnimationStyle(R.style.take_photo_anim);

		// A transparent drawable, so all visible color comes from the inflated layout.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new TwoButtonPopupTouchListener(RelatedPopupWindow.this));
	}

}
