package com.velrato.edu.wheel;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;

import com.velrato.edu.R;

/**
 * A wheel view with similar function to {@link android.widget.Gallery}, but different in appearance.
 * Unlike {@link android.widget.Gallery}, it's a vertical spinner box.
 */
public class WheelView extends TosGallery {
    private static final String TAG = WheelView.class.getName();

    /** The color gradients for drawing top/bottom shadow */
    private static final int[] GRADIENT_COLORS = { 0x00000000, 0x00000000, 0x00000000 };

    /**
     * Drawable for drawing the center highlighted box.
     */
    private Drawable centerDrawable = null;

    /** Rect for the center block The height is evaluated at {@link #onLayout(boolean, int, int, int, int)} */
    private Rect centerRect = new Rect();

    /** The top shadow box gradient */
    private GradientDrawable topShadow = null;
    /** The bottom shadow box gradient */
    private GradientDrawable bottomShadow = null;

    public WheelView(Context context) {
        super(context);
        init(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        init(context, a);
        a.recycle();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView, defStyle, 0);
        init(context, a);
        a.recycle();
    }

    private void init(Context context, TypedArray a) {
        // Orientation 2 is passed through the overridden setter, which rejects only 1.
        // setWillNotDraw(false) is needed so dispatchDraw's overlays are painted. Unselected items
        // keep full alpha.
        setVerticalScrollBarEnabled(false);
        setSlotInCenter(true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setUnselectedAlpha(1.0f);
        setWillNotDraw(false);

        if (a != null) {
            // Index 0 of the WheelView styleable is taken as the center drawable and may be null.
            centerDrawable = a.getDrawable(0);
        }

        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLORS);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, GRADIENT_COLORS);

        setSoundEffectsEnabled(false);
    }

    /**
     * Draws the highlighted central block
     * 
     * @param canvas the canvas to draw
     */
    private void drawCenterDrawable(Canvas canvas) {
        if (centerDrawable != null) {
            centerDrawable.setBounds(centerRect);
            centerDrawable.draw(canvas);
        }
    }

    /** Draws the top/bottom shadow */
    private void drawShadows(Canvas canvas) {
        // Each shadow is twice the center block's height. With a 50 px item, that is 100 px at the
        // top and at the bottom.
        int faddingHeight = 2 * centerRect.height();
        topShadow.setBounds(0, 0, getWidth(), faddingHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - faddingHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    /** Draws the center drawable block & the upper/lower shadows */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Overlays are drawn after the children so they sit on top. The center box comes first,
        // then the shadows.
        super.dispatchDraw(canvas);
        drawCenterDrawable(canvas);
        drawShadows(canvas);
    }

    @Override
    protected void selectionChanged() {
        // Every selection change clicks, even though default sound effects are turned off in init.
        super.selectionChanged();
        playSoundEffect(SoundEffectConstants.CLICK);
    }

    /**
     * Sets the height of highlighted block according to child view height
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The highlight height follows the first child's measured height, or 50 when there is no
        // child. It is centered on the gallery: with center 200 and h 60, it spans 170 to 230.
        super.onLayout(changed, l, t, r, b);
        int centerOfGallery = getCenterOfGallery();
        View childView = getChildAt(0);
        int h = childView != null ? childView.getMeasuredHeight() : 50;
        int topOfItem = centerOfGallery - h / 2;
        centerRect.set(getPaddingLeft(), topOfItem, getWidth() - getPaddingRight(), topOfItem + h);
    }

    @Override
    public void setOrientation(int orientation) {
        // Only value 1 is rejected. Any other value is passed on.
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("The orientation must be VERTICAL");
        }
        super.setOrientation(orientation);
    }
}
