/*
 * Crop button on Editor_Main_Sq that leads to showEraseDialog.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SquareCropClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareCropClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        try {
            // Both panels hide and sticker selection clears before the erase dialog opens;
            // exceptions end the click silently.
            editor.blurLayout.setVisibility(View.GONE);
            editor.backgroundLayout.setVisibility(View.GONE);
            // If deselectListener is null, the catch takes the exception and the erase dialog does
            // not open.
            editor.deselectListener.onDeselect();
            editor.showEraseDialog();
        } catch (Exception e) {
        }
    }
}
