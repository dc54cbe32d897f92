/*
 * Opens an AmbilWarnaDialog colour picker over the editor when the bound view is clicked. The
 * chosen colour goes to a ColorPickerListener that gets this listener as its host.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerClickListener implements android.view.View.OnClickListener {
    final Editor_Main_Sq editor;

    ColorPickerClickListener(Editor_Main_Sq editor) {
        super();
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // Starts at opaque red; true turns on the alpha slider.
        new AmbilWarnaDialog(editor, Color.RED, true, new ColorPickerListener(this)).show();
    }

}
