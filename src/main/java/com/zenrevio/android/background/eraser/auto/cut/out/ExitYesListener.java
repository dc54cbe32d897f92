/*
 * Positive answer of Editor_Main's exit question: it calls the editor's onBackPressed, so the
 * editor's own back handling decides what leaving does.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitYesListener implements DialogInterface.OnClickListener {

    final Editor_Main editor;
    ExitYesListener(Editor_Main editor) {
        this.editor = editor;
    }

    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        editor.onBackPressed();
    }
}
