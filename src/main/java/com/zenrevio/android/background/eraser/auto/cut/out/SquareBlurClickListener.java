package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SquareBlurClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareBlurClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // 0 is View.VISIBLE; the slider restarts at 0, its unblurred end.
        editor.blurLayout.setVisibility(0);
        editor.blurSeekBar.setProgress(0);
    }
}
