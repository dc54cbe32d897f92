/*
 * Global-layout callback on Editor_Filter's filter list that fires a single time and then hands
 * off to showFilter.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.ViewTreeObserver;

/**
 * Runs once, at the filter list's first layout: shows the default entry (thumbPrefix, no filter).
 */
class ListLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Editor_Filter activity;

    ListLayoutListener(Editor_Filter editorFilter) {
        activity = editorFilter;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistered before showFilter runs, so later layouts, including any that showing the
        // filter causes, do not call it again.
        activity.filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.showFilter(activity.thumbPrefix);
    }
}
