/*
 * Builds one child per adapter item during measure whenever setAdapter or the data-set observer
 * flags a change, measures each at its own width, lays them side by side and scrolls the view
 * itself. Every touch goes to a gesture detector before normal dispatch: drags change the scroll,
 * and taps are hit-tested against child bounds in content coordinates. targetScrollX lets a scroll
 * asked for before layout, or beyond the current content, take effect after the next layout.
 */
package com.bellatia.photoonphoto.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays out every view of its adapter from left to right and scrolls them horizontally with a
 * finger. A tap on an item is reported to the OnItemClickListener with the item's position.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * Set by setAdapter and the observer, and cleared in onMeasure once the children are rebuilt.
     */
    private boolean dataChanged;
    /**
     * Sum of child widths plus horizontal padding, set in onLayout; it bounds the scroll.
     */
    private int contentWidth;
    // Wanted scroll, applied (clamped) as soon as the items are laid out.
    private int targetScrollX;
    private final GestureDetector gestureDetector;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down keeps the detector receiving the gesture, so it can
                // report scrolls and taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the new one, so dragging left raises the
                // scroll and shows items further right.
                scrollTo(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Children are laid out unshifted while the view scrolls, so the tap is moved into
                // content coordinates before comparing with child bounds.
                float x = e.getX() + getScrollX();
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (x >= child.getLeft() && x < child.getRight()) {
                        // The child index is the adapter position because onMeasure adds one child
                        // per item in order.
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            // The old adapter must stop triggering relayouts of this view.
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        dataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // Relies on child index matching position; a position with no child leaves the scroll
        // unchanged.
        View child = getChildAt(position);
        if (child != null) {
            scrollTo(child.getLeft());
        }
    }

    /**
     * Scrolls so that x pixels of the items are left of the view, within the items' width.
     */
    public void scrollTo(int x) {
        targetScrollX = x;
        // With content 900 wide and a view 300 wide the limit is 600, so scrollTo(800) scrolls to
        // 600 but remembers 800.
        int maxScrollX = Math.max(0, contentWidth - getWidth());
        scrollTo(Math.max(0, Math.min(maxScrollX, x)), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            // Every item gets a new view, since the adapter inflates one per call.
            dataChanged = false;
            // The in-layout variants change children without requesting another layout from inside
            // measure.
            removeAllViewsInLayout();
            if (adapter != null) {
                for (int i = 0; i < adapter.getCount(); i++) {
                    // No convert view is passed, so no view is reused.
                    View child = adapter.getView(i, null, this);
                    LayoutParams params = child.getLayoutParams();
                    if (params == null) {
                        params = generateDefaultLayoutParams();
                    }
                    addViewInLayout(child, -1, params, true);
                }
            }
        }

        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is given exactly; wrap or match parent is measured unspecified, so the
            // item takes its natural width rather than the list's.
            int childWidthSpec = params.width >= 0 ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), params.height);
            child.measure(childWidthSpec, childHeightSpec);
            width += child.getMeasuredWidth();
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Width is the sum of the children; a narrower spec from the parent is what makes
        // scrolling needed.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int childLeft = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(childLeft, getPaddingTop(), childLeft + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            childLeft += child.getMeasuredWidth();
        }
        contentWidth = childLeft + getPaddingRight();
        // contentWidth and the view width have just been set, so the remembered target is clamped
        // again; a scroll clamped to 0 before layout now moves.
        scrollTo(targetScrollX);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = gestureDetector.onTouchEvent(ev);
        // The non-short-circuit | always calls super, so children still get their own touch
        // handling while the detector scrolls.
        return super.dispatchTouchEvent(ev) | handled;
    }
}
