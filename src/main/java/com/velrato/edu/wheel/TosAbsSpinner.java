package com.velrato.edu.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SpinnerAdapter;

/**
 * Adapter view base of {@link TosGallery}: holds the adapter, its item count, the selected
 * position and the recycle bin of detached item views.
 */
public abstract class TosAbsSpinner extends ViewGroup {

    SpinnerAdapter mAdapter;
    int mItemCount;
    /** -1 while the adapter is empty. */
    int mSelectedPosition = -1;
    /** Set when the adapter changed, so the next layout rebinds every item. */
    boolean mDataChanged;
    final ViewRecycler mRecycler = new ViewRecycler(this);
    private final DataSetObserver mDataSetObserver = new AdapterDataObserver();

    public TosAbsSpinner(Context context) {
        super(context);
    }

    public TosAbsSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TosAbsSpinner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SpinnerAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Drops the old items and selects the first item of the new adapter, if it has any.
     */
    public void setAdapter(SpinnerAdapter adapter) {
        // Unregistered first so changes in the old adapter no longer relayout this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mDataSetObserver);
        }
        // Old children and recycled views came from the old adapter, whose view types may not
        // match the new one.
        removeAllViewsInLayout();
        mRecycler.removeAllRecycled();
        // Reset so handleDataChanged selects position 0 of a non-empty adapter.
        mSelectedPosition = -1;
        handleDataChanged();
    }

    /** Positions outside the adapter are ignored. */
    public void setSelection(int position) {
        if (position >= 0 && position < mItemCount) {
            setSelectionInt(position);
            requestLayout();
            invalidate();
        }
    }

    public int getSelectedItemPosition() {
        return mSelectedPosition;
    }

    /** Moves the selection to position (-1 for none) at once, without animation. */
    abstract void setSelectionInt(int position);

    void handleDataChanged() {
        // The old selection is clamped into the new count. With 5 items, 7 becomes 4 and -1
        // becomes 0; an empty adapter gives -1.
        mItemCount = mAdapter != null ? mAdapter.getCount() : 0;
        mDataChanged = true;
        int position = mSelectedPosition;
        if (mItemCount == 0) {
            position = -1;
        } else if (position < 0) {
            position = 0;
        } else if (position >= mItemCount) {
            position = mItemCount - 1;
        }
        setSelectionInt(position);
        requestLayout();
        invalidate();
    }

    /** Made reachable for {@link ViewRecycler}, which frees the detached views it holds. */
    @Override
    protected void removeDetachedView(View child, boolean animate) {
        super.removeDetachedView(child, animate);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new WheelLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height carry over from other params.
        return new WheelLayoutParams(p.width, p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof WheelLayoutParams;
    }

    private class AdapterDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Both notifications rebind every item and clamp the selection.
            handleDataChanged();
        }

        @Override
        public void onInvalidated() {
            handleDataChanged();
        }
    }
}
