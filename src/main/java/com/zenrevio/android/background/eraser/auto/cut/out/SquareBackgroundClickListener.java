/*
 * Background button on Editor_Main_Sq that hides the blur panel and then shows the background
 * panel.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SquareBackgroundClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareBackgroundClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Swaps the blur panel for the background panel.
        editor.blurLayout.setVisibility(View.GONE);
        // blurLayout was set GONE on the line before, so this check always passes.
        if (editor.blurLayout.getVisibility() == View.GONE) {
            editor.backgroundLayout.setVisibility(View.VISIBLE);
        }
    }
}
