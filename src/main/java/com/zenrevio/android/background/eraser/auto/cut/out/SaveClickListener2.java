package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

/**
 * Save: the shown picture, as laid out in suitSave, is captured and saved.
 */
class SaveClickListener2 implements View.OnClickListener {
    final Editor_Filter activity;

    SaveClickListener2(Editor_Filter editorFilter) {
        activity = editorFilter;
    }

    @Override
    public void onClick(View v) {
        activity.processBitmap(activity.captureLayout());
    }
}
