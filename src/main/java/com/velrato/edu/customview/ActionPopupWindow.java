/*
 * Builds a full-width bottom popup from the popup_menu layout and wires all of its handlers in the
 * constructor, so it is ready to show once built. The three image buttons all report to the
 * listener passed in, which must tell them apart by view id. The cancel button and any release
 * above the button area dismiss it, through ImageButtonPopupDismissListener and
 * ImageButtonPopupTouchListener.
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
 * Bottom share popup whose three channel buttons (WeChat chat, moments, Weibo) share the caller's
 * listener. The id_cancel button only dismisses.
 */
public class ActionPopupWindow extends PopupWindow {
	
	/**
	 * Package-private so ImageButtonPopupTouchListener can find the button layout inside it when
	 * judging where a touch was released.
	 */
	View contentView ;
	private Button cancelButton;
	private ImageButton momentsButton;
	private ImageButton weiboButton;
	private ImageButton wechatButton;

	@SuppressLint("InflateParams")
	public ActionPopupWindow(Activity context , View.OnClickListener functionClickListener) {

		super(context);
		
		// 设置布局的参数
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popup_menu, null);

		wechatButton = (ImageButton) contentView.findViewById(R.id.share_weixin);
		momentsButton = (ImageButton) contentView.findViewById(R.id.share_weixin_friend);
		weiboButton = (ImageButton) contentView.findViewById(R.id.share_tencent);
		cancelButton = (Button) contentView.findViewById(R.id.id_cancel) ;
		cancelButton.setOnClickListener(new ImageButtonPopupDismissListener(ActionPopupWindow.this)) ;
		wechatButton.setOnClickListener(functionClickListener);
		momentsButton.setOnClickListener(functionClickListener);
		weiboButton.setOnClickListener(functionClickListener);
		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// Focusable, so key events such as Back reach the popup while it is shown.
		this.setFocusable(true);

		// 设置弹出窗体显示时的动画
		this.setAnimationStyle(R.style.take_photo_anim);

		// Fully transparent background, so all visible color comes from the inflated layout.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new ImageButtonPopupTouchListener(ActionPopupWindow.this));
	}

}
