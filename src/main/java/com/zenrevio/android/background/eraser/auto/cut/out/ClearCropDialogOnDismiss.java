/*
 * Dismiss listener that drops the Editor_Slash activity's cropDialog reference when the dialog it
 * is attached to closes.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

class ClearCropDialogOnDismiss implements DialogInterface.OnDismissListener {
    /**
     * Activity whose cropDialog field is cleared; held for as long as this listener lives.
     */
    final Editor_Slash activity;

    ClearCropDialogOnDismiss(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every kind of dismissal, so the reference is always cleared.
        activity.cropDialog = null;
    }
}
