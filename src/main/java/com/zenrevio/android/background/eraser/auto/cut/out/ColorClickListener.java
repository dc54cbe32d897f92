package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorClickListener implements View.OnClickListener {

    final Editor_Main editor;

    ColorClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Starts at opaque red (0xFFFF0000) with the alpha slider shown.
        new AmbilWarnaDialog(editor, 0xFFFF0000, true, new BackgroundColorListener(this)).show();
    }
}
