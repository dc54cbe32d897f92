/*
 * Deselects the current sticker, then opens a system chooser for picking an image. The result
 * returns to the editor's onActivityResult with request code 9072, and any exception is swallowed.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;

class PickImageClickListener implements View.OnClickListener {

    final Editor_Main editor;

    PickImageClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        try {
            editor.deselectListener.onDeselect();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            editor.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
        } catch (Exception e) {
        }
    }
}
