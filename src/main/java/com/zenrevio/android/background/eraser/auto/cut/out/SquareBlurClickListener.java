/*
 * Blur button on Editor_Main_Sq that shows the blur panel and resets its seek bar.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SquareBlurClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareBlurClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The slider restarts at 0, its unblurred end.
        editor.blurLayout.setVisibility(View.VISIBLE);
        // setProgress calls a set change listener only when the value actually changes.
        editor.blurSeekBar.setProgress(0);
    }
}
