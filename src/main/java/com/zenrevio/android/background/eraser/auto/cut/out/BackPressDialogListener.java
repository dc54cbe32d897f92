/*
 * Dialog button handler that sends the editor through its normal back navigation by calling
 * onBackPressed, whatever button index it is attached to.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class BackPressDialogListener implements DialogInterface.OnClickListener {
    final Editor_Main_Sq editor;

    BackPressDialogListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        editor.onBackPressed();
    }
}
