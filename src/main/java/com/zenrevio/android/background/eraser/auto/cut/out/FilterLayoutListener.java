/*
 * Layout callback for Editor_Filter's filter list; it waits for layout because the list has no
 * height before then, and each item's height is taken from the list.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.ViewTreeObserver;

import com.lorlalin.erase.effects.EffectAdapter;

/**
 * Runs once, when the filter list has its size: builds the adapter for filterNames, its items as
 * high as the list, and joins their taps to the preview.
 */
class FilterLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Editor_Filter activity;

    FilterLayoutListener(Editor_Filter editorFilter) {
        activity = editorFilter;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so later layout passes do not build another adapter and replace the
        // list's contents.
        activity.filterList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.filterAdapter = new EffectAdapter(activity.filterNames, activity, activity.filterList.getHeight());
        activity.filterList.setAdapter(activity.filterAdapter);
        // Runs after the adapter is set, so there is an adapter for the listener to attach to.
        activity.setFilterClickListener();
    }
}
