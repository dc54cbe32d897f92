/*
 * Runnable for Editor_Main_Sq that copies CropState.inputBitmap into the static sourceBitmap and
 * then dismisses the progress dialog passed in.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.ProgressDialog;

import com.lorlalin.erase.bitmaps.CropState;

class SquareLoadImageRunnable implements Runnable {

    final Editor_Main_Sq editor;

    /**
     * The dialog shown during the copy; run dismisses it as its last step.
     */
    private final ProgressDialog dialog;

    SquareLoadImageRunnable(Editor_Main_Sq editor, ProgressDialog progressDialog) {
        this.editor = editor;
        dialog = progressDialog;
    }

    @Override
    public void run() {
        // Assignment shares the reference, so sourceBitmap and CropState.inputBitmap are the same
        // bitmap afterwards.
        try {
            // Errors such as OutOfMemoryError are caught too, so the progress dialog below is
            // always dismissed.
            Editor_Main_Sq.sourceBitmap = CropState.inputBitmap;
        } catch (Error | Exception e) {
            e.printStackTrace();
        }

        dialog.dismiss();
    }
}
