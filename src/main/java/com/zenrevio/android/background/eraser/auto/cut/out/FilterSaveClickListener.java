/*
 * Save button handler for Editor_Filter: captureLayout runs first and its bitmap goes straight to
 * processBitmap, both on the UI thread during the click.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

/**
 * Save: the shown picture, as laid out in suitSave, is captured and saved.
 */
class FilterSaveClickListener implements View.OnClickListener {
    final Editor_Filter activity;

    FilterSaveClickListener(Editor_Filter editorFilter) {
        activity = editorFilter;
    }

    @Override
    public void onClick(View v) {
        activity.processBitmap(activity.captureLayout());
    }
}
