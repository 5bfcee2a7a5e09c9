/*
 * Builds a full-width bottom popup from popup_avatar_menu whose four buttons all report to the
 * listener passed in, so that listener must tell them apart by view id. The third button and its
 * image are shown or removed as a pair, first from the constructor flag and later through
 * setExtraVisible. A release above the id_popupview area dismisses the popup through
 * AvatarPopupTouchListener.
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
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.velrato.edu.R;

public class AvatarPopupWindow extends PopupWindow {

	/**
	 * Package-private so AvatarPopupTouchListener can look up id_popupview inside it.
	 */
	View contentView ;
	private Button secondButton;
	private Button firstButton;
	private Button thirdButton;
	private ImageView imageView ;
	private Button fourthButton;

	@SuppressLint("InflateParams")
	public AvatarPopupWindow(Activity context,boolean idCardHidden , View.OnClickListener functionClickListener) {

		super(context);

		// 设置布局的参数
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(
				R.layout.popup_avatar_menu, null);

		firstButton = (Button) contentView.findViewById(R.id.btnFunction1);
		secondButton = (Button) contentView.findViewById(R.id.btnFunction2);
		thirdButton = (Button)contentView.findViewById(R.id.btnFunction3) ;
		fourthButton = (Button) contentView.findViewById(R.id.btnFunction4);
		imageView = (ImageView) contentView.findViewById(R.id.id_card_hidden_img);
		secondButton.setOnClickListener(functionClickListener);
		firstButton.setOnClickListener(functionClickListener);
		thirdButton.setOnClickListener(functionClickListener);
		fourthButton.setOnClickListener(functionClickListener) ;
		// When idCardHidden is true the pair is shown. GONE, unlike INVISIBLE, removes the pair
		// from layout, so the wrap-content popup gets shorter instead of leaving a gap.
		if (idCardHidden) {
			thirdButton.setVisibility(View.VISIBLE) ;
			imageView.setVisibility(View.VISIBLE) ;
		} else {
			thirdButton.setVisibility(View.GONE) ;
			imageView.setVisibility(View.GONE) ;
		}
		this.setContentView(contentView);

		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);

		this.setFocusable(true);

		// 设置弹出窗体显示时的动画
		this.setAnimationStyle(R.style.take_photo_anim);

		ColorDrawable dw = new ColorDrawable(0x00000000);
		this.setBackgroundDrawable(dw);

		contentView.setOnTouchListener(new AvatarPopupTouchListener(AvatarPopupWindow.this));
	}

	/**
	 * Can be called after construction, even while the popup is shown, to toggle the same pair
	 * that the constructor flag controls.
	 */
	public void setExtraVisible(boolean visible) {
		if (visible) {
			thirdButton.setVisibility(View.VISIBLE) ;
			imageView.setVisibility(View.VISIBLE) ;
		} else {
			thirdButton.setVisibility(View.GONE) ;
			imageView.setVisibility(View.GONE) ;
		}
	}
}
