/*
 * Dialog button handler that does nothing, so pressing its button only lets the dialog dismiss
 * itself.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

class NoOpDialogListener implements DialogInterface.OnClickListener {

    final Editor_Main_Sq editor;

    NoOpDialogListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
