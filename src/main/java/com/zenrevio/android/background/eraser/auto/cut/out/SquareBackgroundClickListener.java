package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SquareBackgroundClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareBackgroundClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Swaps the blur panel for the background panel: 8 is View.GONE, 0 is View.VISIBLE.
        editor.blurLayout.setVisibility(8);
        if (editor.blurLayout.getVisibility() == 8) {
            editor.backgroundLayout.setVisibility(0);
        }
    }
}
