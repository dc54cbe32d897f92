/*
 * Background button on Editor_Main_Sq that leads to its background dialog.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.widget.Toast;

class SquareBackgroundViewClickListener implements View.OnClickListener {
    final Editor_Main_Sq editor;

    SquareBackgroundViewClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The background dialog opens only with editor.ready set; otherwise a short toast
        // asks for a gallery image.
        if (editor.ready) {
            // Clears the sticker selection first, so no sticker stays in edit mode behind the
            // dialog.
            editor.deselectListener.onDeselect();
            editor.showBackgroundDialog();
        } else {
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
