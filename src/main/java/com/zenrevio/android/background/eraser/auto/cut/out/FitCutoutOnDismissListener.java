/*
 * Dismiss callback for Editor_Main_Sq, working like DialogDismissListener does for Editor_Main: it
 * fits the static sourceBitmap to the canvas and shows it in faceImage.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

class FitCutoutOnDismissListener implements DialogInterface.OnDismissListener {

    final Editor_Main_Sq editor;

    FitCutoutOnDismissListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Resizes to the canvas size, truncating float dimensions (719.6 becomes 719), and shares
        // the result through CutoutApplication.secondaryBitmap.
        if (Editor_Main_Sq.sourceBitmap != null) {
            // The resized bitmap replaces the static field, so a later dismissal resizes the
            // already resized bitmap again.
            Editor_Main_Sq.sourceBitmap = BitmapResizer.resize(Editor_Main_Sq.sourceBitmap, (int) editor.canvasWidth, (int) editor.canvasHeight);
            CutoutApplication.secondaryBitmap = Editor_Main_Sq.sourceBitmap;
            // A null sourceBitmap skips all three steps and faceImage keeps its image.
            editor.faceImage.setImageBitmap(Editor_Main_Sq.sourceBitmap);
        }
    }
}
