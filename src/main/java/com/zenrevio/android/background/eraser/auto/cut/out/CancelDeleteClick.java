/*
 * Negative-button handler for the delete confirmation that DeleteClick builds. It only cancels the
 * dialog and leaves both the file and the activity untouched.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

class CancelDeleteClick implements DialogInterface.OnClickListener {
    final DeleteClick parent;

    CancelDeleteClick(DeleteClick deleteClick) {
        this.parent = deleteClick;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
