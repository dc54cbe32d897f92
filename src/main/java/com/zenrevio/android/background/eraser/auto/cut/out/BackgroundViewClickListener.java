/*
 * Click handler that opens Editor_Main's background chooser once editor.ready is set.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.widget.Toast;

class BackgroundViewClickListener implements View.OnClickListener {

    final Editor_Main editor;

    BackgroundViewClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The background grid opens only with the ready flag set; otherwise a toast asks for an image.
        if (editor.ready) {
            // Any sticker is deselected before the dialog opens.
            editor.deselectListener.onDeselect();
            editor.showBackgroundDialog();
        } else {
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
