/*
 * Click handler in Editor_Main that closes the blur and background panels and clears the sticker
 * selection, then opens the creation dialog.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class CropClickListener implements View.OnClickListener {

    final Editor_Main editor;

    CropClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // An exception at any step skips the later ones without notice, so the dialog may stay
        // closed.
        try {
            // Both panels hide and the sticker selection clears before the erased-images list opens.
            editor.blurLayout.setVisibility(View.GONE);
            editor.backgroundLayout.setVisibility(View.GONE);
            editor.deselectListener.onDeselect();
            editor.showCreationDialog();
        } catch (Exception e) {
        }
    }
}
