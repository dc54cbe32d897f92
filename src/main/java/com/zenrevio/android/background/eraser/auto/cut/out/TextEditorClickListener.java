/*
 * Hides the blur and background panels, then opens Editor_Text only when editor.ready is set.
 * Otherwise a toast asks the user to pick an image from the gallery first.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class TextEditorClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    TextEditorClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Both panels close even when the text editor does not open.
        editor.blurLayout.setVisibility(View.GONE);
        editor.backgroundLayout.setVisibility(View.GONE);
        // Editor_Text opens only with ready set, and the current sticker leaves edit mode
        // beforehand.
        if (editor.ready) {
            editor.deselectListener.onDeselect();
            editor.startActivity(new Intent(editor, Editor_Text.class));
        } else
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
    }
}
