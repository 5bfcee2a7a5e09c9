/*
 * Inflates popup_menu_extra into a full-width, content-high popup and wires all of its handlers in
 * the constructor. The four image buttons share the listener passed in, which must tell them apart
 * by view id. The cancel button and any release above id_action_button_layout dismiss the popup
 * through FourButtonPopupDismissListener and FourButtonPopupTouchListener.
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
 * Bottom share popup with four channel buttons (WeChat chat, moments, Weibo, SMS) sharing the
 * caller's listener. The id_cancel button only dismisses.
 */
public class ShareChannelPopupWindow extends PopupWindow {
	
	/**
	 * Package-private so FourButtonPopupTouchListener can find id_action_button_layout inside it.
	 */
	View contentView ;
	private Button cancelButton;
	private ImageButton momentsButton;
	private ImageButton weiboButton;
	private ImageButton wechatButton;
	private ImageButton smsButton;

	@SuppressLint("InflateParams")
	public ShareChannelPopupWindow(Activity context , View.OnClickListener functionClickListener) {

		super(context);
		
		// 设置布局的参数
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popup_menu_extra, null);

		wechatButton = (ImageButton) contentView.findViewById(R.id.btn_share1);
		momentsButton = (ImageButton) contentView.findViewById(R.id.btn_share2);
		weiboButton = (ImageButton) contentView.findViewById(R.id.btn_share3);
		smsButton = (ImageButton) contentView.findViewById(R.id.btn_share4) ;
		cancelButton = (Button) contentView.findViewById(R.id.id_cancel) ;
		cancelButton.setOnClickListener(new FourButtonPopupDismissListener(ShareChannelPopupWindow.this)) ;
		wechatButton.setOnClickListener(functionClickListener);
		momentsButton.setOnClickListener(functionClickListener);
		weiboButton.setOnClickListener(functionClickListener);
		smsButton.setOnClickListener(functionClickListener) ;
		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);

		// Focusable, so key events such as Back reach the popup while it is shown.
		this.setFocusable(true);

		// 设置弹出窗体显示时的动画
		this.setAnimationStyle(R.style.take_photo_anim);

		// Transparent, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new FourButtonPopupTouchListener(ShareChannelPopupWindow.this));
	}

}
