/*
 * Runnable that copies CropState.inputBitmap into the static Editor_Main.editedBitmap and then
 * closes the progress dialog it was given.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;

import com.lorlalin.erase.bitmaps.CropState;

class LoadImageRunnable implements Runnable {

    final Editor_Main editor;

    /**
     * The dialog shown while loading; run dismisses it as its last step.
     */
    private final ProgressDialog dialog;

    LoadImageRunnable(Editor_Main editor, ProgressDialog progressDialog) {
        this.editor = editor;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        try {
            // The eraser's cut-out becomes the face; errors are caught so the dialog always closes.
            Editor_Main.editedBitmap = CropState.inputBitmap;
        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        // Outside the try, so it runs after either outcome of the copy.
        dialog.dismiss();
    }
}
