/*
 * Click handler that opens a colour picker over Editor_Main; the chosen colour goes to a
 * BackgroundColorListener, which is given this listener rather than the editor.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorClickListener implements View.OnClickListener {

    /**
     * The activity the picker is shown over; BackgroundColorListener can reach it through this
     * object.
     */
    final Editor_Main editor;

    ColorClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Starts at opaque red with the alpha slider shown.
        new AmbilWarnaDialog(editor, Color.RED, true, new BackgroundColorListener(this)).show();
    }
}
