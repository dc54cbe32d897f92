/*
 * Click handler for the text tool. It hides the main editor's blur and background panels, then
 * either opens the text editor or shows a toast when no image is loaded.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TextClickListener implements View.OnClickListener {

    /**
     * Reads and changes the editor's fields directly.
     */
    final Editor_Main editor;

    TextClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Both panels are hidden in either branch, even when the text editor does not open.
        editor.blurLayout.setVisibility(View.GONE);
        editor.backgroundLayout.setVisibility(View.GONE);
        // Editor_Text opens only with the ready flag set; the selected sticker leaves edit mode first.
        if (editor.ready) {
            editor.deselectListener.onDeselect();
            editor.startActivity(new Intent(editor, Editor_Text.class));
        } else {
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
