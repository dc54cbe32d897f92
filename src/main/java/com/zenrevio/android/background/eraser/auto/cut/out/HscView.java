/*
 * onLayout builds one child per adapter item, places the children side by side from x = 0 at their
 * measured widths and at most this view's height, and records the total width as contentWidth. All
 * scrolling goes through scrollTo, clamped by scrollWithin. onTouchEvent tells a drag from a tap
 * by the system touch slop and maps a tap to a child by adding the scroll offset, since child
 * bounds ignore scrolling.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A horizontal list: the adapter's items laid out left to right at their own width, scrolled
 * sideways by dragging, a tap on an item reported to the OnItemClickListener. HscViewObserver
 * sets dataChanged when the adapter's data changes (the items are made again on the next layout)
 * and calls reset() when the data becomes invalid.
 */
public class HscView extends AdapterView<ListAdapter> {

    /**
     * Set by HscViewObserver; onLayout clears it once it has rebuilt the children.
     */
    boolean dataChanged = false;
    private ListAdapter adapter;
    private final HscViewObserver observer = new HscViewObserver(this);
    /**
     * Pixels a finger must move before a gesture counts as a drag; with a slop of 16, a 10 px
     * wobble still ends as a tap.
     */
    private final int touchSlop;
    /**
     * Sum of child widths from the last layout; scrollWithin uses it as the right limit.
     */
    private int contentWidth;
    /**
     * downX is where the gesture began, for the slop test; lastX is the previous move position,
     * for each scroll step.
     */
    private float downX, lastX;
    private boolean dragging;

    public HscView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter stops its changes from rebuilding this view after a
        // switch.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // The children go now and are built from the new adapter in the next onLayout, which
        // requestLayout schedules.
        reset();
        requestLayout();
    }

    /** The list keeps no selection: a tap on an item is reported as a click. */
    @Override
    public View getSelectedView() {
        return null;
    }

    /** Scrolls the item at position to the left edge. */
    @Override
    public void setSelection(int position) {
        // Child index equals adapter position because onLayout adds one child per item, in order.
        View child = getChildAt(position);
        if (child != null) {
            // Clamped, so the last items never scroll past the end: with contentWidth 1000 and
            // width 400, a child at 800 gives scrollX 600.
            scrollWithin(child.getLeft());
        }
    }

    /** Drops the items and goes back to the start; the next layout makes them again. */
    void reset() {
        // removeAllViewsInLayout does not request a layout itself; setAdapter requests one right
        // after.
        removeAllViewsInLayout();
        scrollTo(0, 0);
    }

    @Override
    protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        // Rebuilds when flagged or when the counts differ, for example 5 children with an adapter
        // of 6 items; an equal count with changed data is caught only by dataChanged.
        if (dataChanged || getChildCount() != adapter.getCount()) {
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                // convertView is always null, so every rebuild asks the adapter for new views.
                View child = adapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                // The last argument skips a layout request, since this already runs inside layout.
                addViewInLayout(child, -1, params != null ? params : generateDefaultLayoutParams(), true);
            }
            dataChanged = false;
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // UNSPECIFIED width lets each item take its natural width: items 120, 80 and 200 px
            // wide get lefts 0, 120 and 200, and contentWidth becomes 400.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            // Children are top aligned; one shorter than the view leaves space below it.
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
        // Re-clamps the current scroll in case the items shrank or the view grew since the last
        // layout.
        scrollWithin(getScrollX());
    }

    /** Scrolls to x, kept between the start and the end of the items. */
    private void scrollWithin(int x) {
        // When the items are narrower than the view the upper bound is negative: contentWidth 400
        // in a 600 px view gives min -200, and max pins scrollX at 0.
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is in view coordinates, without the scroll offset.
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = x;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop, the gesture stays a drag until the next ACTION_DOWN.
                if (!dragging && Math.abs(x - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The content follows the finger: a move from lastX 300 to x 280 adds 20 to
                    // scrollX.
                    scrollWithin(getScrollX() + (int) (lastX - x));
                    lastX = x;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A gesture that turned into a drag never clicks.
                if (!dragging) {
                    clickAt(x + getScrollX(), event.getY());
                }
                break;
        }
        // Returning true for every event claims the whole gesture, so items get taps only through
        // clickAt.
        return true;
    }

    /**
     * x is in content coordinates, matching the child bounds set in onLayout; the first child
     * containing the point wins, and a point below every child clicks nothing.
     */
    private void clickAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                // i serves as the adapter position for the same reason as in setSelection.
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }
}
