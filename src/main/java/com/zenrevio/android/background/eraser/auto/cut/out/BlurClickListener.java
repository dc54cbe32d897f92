/*
 * Opens Editor_Main's blur panel with its slider back at 0.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class BlurClickListener implements View.OnClickListener {

    final Editor_Main editor;
    BlurClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    /**
     * Each time the blur panel opens, its seek bar is reset to 0 instead of keeping the last
     * value.
     */
    public void onClick(View v) {
        editor.blurLayout.setVisibility(View.VISIBLE);
        // setProgress tells the seek bar's change listener only when the value actually changes,
        // so a slider already at 0 triggers nothing.
        editor.blurSeekBar.setProgress(0);
    }
}
