package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class BackPressDialogListener2 implements DialogInterface.OnClickListener {

    final Editor_Main editor;
    BackPressDialogListener2(Editor_Main editor) {
        this.editor = editor;
    }

    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        editor.onBackPressed();
    }
}
