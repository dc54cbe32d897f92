/*
 * GridView whose only change is how it measures its height.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView that takes the height of all its rows, so that a scroll view around it scrolls them.
 */
public class ScrollableGridView extends GridView {

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is AT_MOST Integer.MAX_VALUE >> 2, which is 536870911 and fits the 30
        // size bits of a MeasureSpec; GridView then reports the full height of its rows up to that
        // bound.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
