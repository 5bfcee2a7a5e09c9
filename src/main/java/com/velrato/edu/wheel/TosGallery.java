package com.velrato.edu.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Scroller;

/**
 * A gallery of adapter views laid out in a row (HORIZONTAL) or a column (VERTICAL) around the
 * selected item. Dragging and flinging move the items; when they stop, an item rests in the
 * selection slot and the OnEndFlingListener is told. All items are given the size of the
 * selected one along the scroll axis.
 */
public class TosGallery extends TosAbsSpinner {

    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /**
     * About one frame: 1000 / 16 gives roughly 60 steps a second.
     */
    private static final int FRAME_DELAY = 16;
    /**
     * Milliseconds to slide the nearest item into the slot.
     */
    private static final int SETTLE_DURATION = 200;

    private int mOrientation = HORIZONTAL;
    private int mGravity = Gravity.CENTER;
    private boolean mSlotInCenter = false;
    private float mUnselectedAlpha = 1.0f;
    private OnEndFlingListener mOnEndFlingListener;

    /** Position of the first child. */
    private int mFirstPosition;
    /** Size of one item along the scroll axis, taken from the selected child. */
    private int mItemSize;
    /** How far the items have moved past the selected slot, towards later items when positive. */
    private int mOffset;
    /** A view made in onMeasure before any child existed; the next new child reuses it. */
    private View mMeasureScrap;
    private int mMeasureScrapType;

    private int mWidthMeasureSpec;
    private int mHeightMeasureSpec;

    private final Scroller mScroller;
    private final GestureDetector mGestureDetector;
    private final Runnable mAnimator = new ScrollAnimator();
    private boolean mFlinging;
    /** Set once the items moved; the listener is told when they come to rest. */
    private boolean mMoved;

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureHandler());
        // A held finger would otherwise trigger long press and stop onScroll for the rest of that
        // gesture.
        mGestureDetector.setIsLongpressEnabled(false);
    }

    /** true: the selected item sits in the middle; false: at the leading edge. */
    public void setSlotInCenter(boolean slotInCenter) {
        mSlotInCenter = slotInCenter;
        requestLayout();
    }

    /** {@link #HORIZONTAL} or {@link #VERTICAL}. */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    /** Places the items across the scroll axis. */
    public void setGravity(int gravity) {
        mGravity = gravity;
        requestLayout();
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        mUnselectedAlpha = unselectedAlpha;
        requestLayout();
    }

    public void setOnEndFlingListener(OnEndFlingListener listener) {
        mOnEndFlingListener = listener;
    }

    /** The middle of the content area along the scroll axis. */
    public int getCenterOfGallery() {
        if (mOrientation == VERTICAL) {
            // Height 100, padding 10 top and 20 bottom: 70 / 2 + 10 = 45.
            return (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop();
        }
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    /** Called each time the selected position changes. */
    protected void selectionChanged() {
    }

    @Override
    void setSelectionInt(int position) {
        // A running fling must stop or it would move the items away from the new position.
        // Clearing mMoved keeps this jump from reaching the listener.
        stopAnimation();
        mMoved = false;
        mOffset = 0;
        updateSelection(position);
    }

    private void updateSelection(int position) {
        // selectionChanged runs only on a real change.
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            selectionChanged();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Kept because measureItem also measures children during layout with these specs.
        mWidthMeasureSpec = widthMeasureSpec;
        mHeightMeasureSpec = heightMeasureSpec;
        // The gallery measures as padding plus one item. Before any child exists, the selected
        // item is built here and kept in mMeasureScrap so addItem can reuse it. It is reused only
        // for the same view type.
        View sample = getChildCount() > 0 ? getChildAt(0) : null;
        if (sample == null && mAdapter != null && mSelectedPosition >= 0) {
            int type = mAdapter.getItemViewType(mSelectedPosition);
            View convert = mMeasureScrapType == type ? mMeasureScrap : null;
            mMeasureScrapType = type;
            mMeasureScrap = mAdapter.getView(mSelectedPosition, convert, this);
            sample = mMeasureScrap;
        }
        int w = getPaddingLeft() + getPaddingRight();
        int h = getPaddingTop() + getPaddingBottom();
        if (sample != null) {
            measureItem(sample);
            w += sample.getMeasuredWidth();
            h += sample.getMeasuredHeight();
        }
        w = Math.max(w, getSuggestedMinimumWidth());
        h = Math.max(h, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Every layout rebinds and remeasures the items from scratch.
        recycleChildren(0, getChildCount());
        // The children were just recycled, so fill need not recycle them again.
        mDataChanged = false;
        fill();
    }

    /** Adds and removes children so the visible positions have views, then places them. */
    private void fill() {
        // With nothing to show, every view is detached and freed.
        if (mAdapter == null || mItemCount == 0 || mSelectedPosition < 0) {
            recycleChildren(0, getChildCount());
            mRecycler.removeAllRecycled();
            return;
        }
        int sel = mSelectedPosition;
        // Rebuild when the data changed or the selected item is not among the children.
        if (mDataChanged || sel < mFirstPosition || sel >= mFirstPosition + getChildCount()) {
            recycleChildren(0, getChildCount());
            mDataChanged = false;
        }
        // The selected child is always the first one added, so getChildAt(sel - mFirstPosition)
        // exists below.
        if (getChildCount() == 0) {
            mFirstPosition = sel;
            addItem(sel, 0);
        }
        boolean vertical = mOrientation == VERTICAL;
        View selected = getChildAt(sel - mFirstPosition);
        // At least 1, so the division in fling and the slot arithmetic never meet zero.
        mItemSize = Math.max(1, vertical ? selected.getMeasuredHeight() : selected.getMeasuredWidth());
        int size = mItemSize;
        int lo = vertical ? getPaddingTop() : getPaddingLeft();
        int hi = vertical ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        // Start of the selected slot, shifted back by the offset. Centred, with centre 200 and
        // size 80, gives 160. An offset of 30 gives 130.
        int selStart = (mSlotInCenter ? getCenterOfGallery() - size / 2 : lo) - mOffset;

        int first = sel;
        // Walk back while the slot of first still starts after lo. With lo 0, selStart 130 and
        // size 80: 130 and 50 are past lo, -30 is not. So first = sel - 2, covering -30 to 50.
        while (first > 0 && selStart + (first - sel) * size > lo) {
            first--;
        }
        int last = sel;
        // Walk forward while the next slot starts before hi.
        while (last < mItemCount - 1 && selStart + (last + 1 - sel) * size < hi) {
            last++;
        }
        // Children before first go from the front; mFirstPosition keeps naming child 0.
        if (first > mFirstPosition) {
            recycleChildren(0, first - mFirstPosition);
            mFirstPosition = first;
        }
        int end = mFirstPosition + getChildCount() - 1;
        if (end > last) {
            // Trailing children past last go, starting at the child of position last + 1.
            recycleChildren(last + 1 - mFirstPosition, end - last);
        }
        // Added at index 0 one at a time, so child i stays at position mFirstPosition + i.
        while (mFirstPosition > first) {
            mFirstPosition--;
            addItem(mFirstPosition, 0);
        }
        while (mFirstPosition + getChildCount() - 1 < last) {
            addItem(mFirstPosition + getChildCount(), getChildCount());
        }
        // The bin only carries views within one fill; whatever was not reused is freed here.
        mRecycler.removeAllRecycled();

        for (int i = 0; i < getChildCount(); i++) {
            int position = mFirstPosition + i;
            placeItem(getChildAt(i), selStart + (position - sel) * size, size);
            getChildAt(i).setAlpha(position == sel ? 1.0f : mUnselectedAlpha);
        }
    }

    /** Detaches count children from index on into the recycle bin, one kept per view type. */
    private void recycleChildren(int index, int count) {
        // Back to front, so detaching index i does not shift indexes still to visit. Type 0 is
        // used when the position is beyond the data.
        for (int i = index + count - 1; i >= index; i--) {
            View child = getChildAt(i);
            int type = mAdapter != null && mFirstPosition + i < mItemCount
                    ? mAdapter.getItemViewType(mFirstPosition + i) : 0;
            detachViewFromParent(i);
            View old = mRecycler.pollRecycledView(type);
            if (old != null) {
                // The bin keeps one view per type; the older view is removed for good.
                removeDetachedView(old, false);
            }
            mRecycler.addRecycledView(type, child);
        }
    }

    private void addItem(int position, int index) {
        int type = mAdapter.getItemViewType(position);
        View convert = mRecycler.pollRecycledView(type);
        // Only views from the bin are detached and need freeing; the measure scrap was never
        // attached.
        boolean detached = convert != null;
        if (convert == null && mMeasureScrap != null && mMeasureScrapType == type) {
            convert = mMeasureScrap;
        }
        // The scrap is offered once, then dropped whether or not its type matched.
        mMeasureScrap = null;
        View child = mAdapter.getView(position, convert, this);
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(lp)) {
            lp = generateLayoutParams(lp);
        }
        // A reused view is reattached as is. Otherwise the unused detached view is freed, and the
        // new view added.
        if (detached && child == convert) {
            attachViewToParent(child, index, lp);
        } else {
            if (detached) {
                removeDetachedView(convert, false);
            }
            addViewInLayout(child, index, lp, true);
        }
        measureItem(child);
    }

    private void measureItem(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        if (lp == null) {
            lp = generateDefaultLayoutParams();
        }
        // Children are measured against the gallery's own specs less its padding.
        int w = getChildMeasureSpec(mWidthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
        int h = getChildMeasureSpec(mHeightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height);
        child.measure(w, h);
    }

    /** Lays out child in the slot starting at start, centred in it and placed across by gravity. */
    private void placeItem(View child, int start, int size) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        if (mOrientation == VERTICAL) {
            // Centred along the axis: slot size 80 and height 60 put top at start + 10.
            int top = start + (size - h) / 2;
            int left;
            int gravity = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            if (gravity == Gravity.LEFT) {
                left = getPaddingLeft();
            } else if (gravity == Gravity.RIGHT) {
                left = getWidth() - getPaddingRight() - w;
            } else {
                left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - w) / 2;
            }
            child.layout(left, top, left + w, top + h);
        } else {
            int left = start + (size - w) / 2;
            int top;
            int gravity = mGravity & Gravity.VERTICAL_GRAVITY_MASK;
            if (gravity == Gravity.TOP) {
                top = getPaddingTop();
            } else if (gravity == Gravity.BOTTOM) {
                top = getHeight() - getPaddingBottom() - h;
            } else {
                top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - h) / 2;
            }
            child.layout(left, top, left + w, top + h);
        }
    }

    /** Scroll position in pixels: 0 has the first item in the slot. */
    private int getScrollPosition() {
        // Selected 3, item size 80, offset 20: 3 * 80 + 20 = 260.
        return mSelectedPosition * mItemSize + mOffset;
    }

    /** Moves the items by delta pixels (positive towards later items), kept within the adapter. */
    private void moveBy(int delta) {
        if (mItemCount == 0 || mSelectedPosition < 0 || mItemSize <= 0) {
            return;
        }
        int size = mItemSize;
        int sel = mSelectedPosition;
        int offset = mOffset + delta;
        // Passing half an item moves the selection. With size 80, offset 50 exceeds 40, so the
        // next item is selected with offset -30.
        while (offset > size / 2 && sel < mItemCount - 1) {
            sel++;
            offset -= size;
        }
        while (offset < -size / 2 && sel > 0) {
            sel--;
            offset += size;
        }
        // No overscroll: the first item cannot move past the slot backwards, nor the last
        // forwards.
        if ((sel == 0 && offset < 0) || (sel == mItemCount - 1 && offset > 0)) {
            offset = 0;
        }
        mOffset = offset;
        updateSelection(sel);
        fill();
        invalidate();
    }

    private void fling(int velocity) {
        if (mItemCount == 0 || mSelectedPosition < 0 || mItemSize <= 0) {
            return;
        }
        int start = getScrollPosition();
        // The vertical axis of Scroller carries the scroll position in both orientations. The
        // range is 0 to (count - 1) * size, e.g. 10 items of 80 give 0 to 720.
        mScroller.fling(0, start, 0, velocity, 0, 0, 0, (mItemCount - 1) * mItemSize);
        // The fling ends on a slot, so no settling is needed after it.
        int slot = Math.round(mScroller.getFinalY() / (float) mItemSize);
        slot = Math.max(0, Math.min(mItemCount - 1, slot));
        mScroller.setFinalY(slot * mItemSize);
        mFlinging = true;
        mMoved = true;
        // Removed before posting, so only one animator chain runs.
        removeCallbacks(mAnimator);
        postDelayed(mAnimator, FRAME_DELAY);
    }

    /** Brings the nearest item into the slot; the listener is told when it is there. */
    private void settle() {
        if (mOffset == 0) {
            endMovement();
            return;
        }
        // Scrolls by -mOffset, which leaves the offset at 0.
        mScroller.startScroll(0, getScrollPosition(), 0, -mOffset, SETTLE_DURATION);
        removeCallbacks(mAnimator);
        postDelayed(mAnimator, FRAME_DELAY);
    }

    private void stopAnimation() {
        removeCallbacks(mAnimator);
        mScroller.forceFinished(true);
        mFlinging = false;
    }

    private void endMovement() {
        mFlinging = false;
        if (mMoved) {
            mMoved = false;
            if (mOnEndFlingListener != null) {
                mOnEndFlingListener.onEndFling(this);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty gallery leaves touches to default handling.
        if (mItemCount == 0) {
            return super.onTouchEvent(event);
        }
        // Fed first, so onFling can set mFlinging before the release check below.
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !mFlinging) {
            // A release without a fling settles the items; a running fling settles itself when it
            // ends.
            if (mMoved || mOffset != 0) {
                settle();
            }
        }
        // Consumed so the gesture keeps receiving move events.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (!mScroller.isFinished() || mOffset != 0) {
            stopAnimation();
            // An interrupted movement snaps to the slot so the items rest when reattached.
            moveBy(-mOffset);
        }
        super.onDetachedFromWindow();
    }

    private class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // A touch stops a running fling or settle where it is.
            stopAnimation();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            ViewParent parent = getParent();
            if (parent != null) {
                // Keeps a scrolling parent from taking over the drag.
                parent.requestDisallowInterceptTouchEvent(true);
            }
            mMoved = true;
            // The distance is the previous minus the current point, so a finger moving left or up
            // moves to later items.
            moveBy(Math.round(mOrientation == VERTICAL ? distanceY : distanceX));
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Velocity is positive when the finger moves right or down, the opposite of the scroll
            // position's direction.
            fling(-Math.round(mOrientation == VERTICAL ? velocityY : velocityX));
            return true;
        }
    }

    private class ScrollAnimator implements Runnable {

        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                // Moves by the gap between the scroller and the items.
                moveBy(mScroller.getCurrY() - getScrollPosition());
                if (!mScroller.isFinished()) {
                    postDelayed(this, FRAME_DELAY);
                    return;
                }
            }
            if (mOffset != 0) {
                // A fling clipped at either end can stop between slots.
                mFlinging = false;
                settle();
                return;
            }
            endMovement();
        }
    }
}
