/*
 * Dismiss callback for a dialog of Editor_Main that fits the static editedBitmap to the canvas and
 * shows it in the face view.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {

    final Editor_Main editor;

    DialogDismissListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Scales the cut-out to the canvas size and shows it as the face.
        if (Editor_Main.editedBitmap != null) {
            // canvasWidth and canvasHeight are cut to int, so a canvas of 719.6 by 960.0 gives a
            // 719 by 960 bitmap.
            Editor_Main.editedBitmap = BitmapResizer.resize(Editor_Main.editedBitmap, (int) editor.canvasWidth, (int) editor.canvasHeight);
            // The same object, not a copy, goes to the static field, secondaryBitmap and the face
            // view.
            CutoutApplication.secondaryBitmap = Editor_Main.editedBitmap;
            editor.faceView.setImageBitmap(Editor_Main.editedBitmap);
        }
    }
}
