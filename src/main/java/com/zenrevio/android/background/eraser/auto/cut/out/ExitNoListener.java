/*
 * Click callback for the negative answer of Editor_Main's exit question; it is made with the
 * editor just like ExitYesListener.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;

/**
 * Handler for No: the editor stays as it is and the dialog closes itself.
 */
class ExitNoListener implements DialogInterface.OnClickListener {

    final Editor_Main editor;

    ExitNoListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
