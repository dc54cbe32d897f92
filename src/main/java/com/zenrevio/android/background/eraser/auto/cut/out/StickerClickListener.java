/*
 * Sticker button on Editor_Main. It hides the blur and background panels, then opens the sticker
 * dialog or shows a toast.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.widget.Toast;

class StickerClickListener implements View.OnClickListener {

    final Editor_Main editor;

    StickerClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Both panels hide even when the ready check below fails.
        editor.blurLayout.setVisibility(View.GONE);
        editor.backgroundLayout.setVisibility(View.GONE);
        // The sticker grid opens only with the ready flag set; the selected sticker leaves edit mode first.
        if (editor.ready) {
            editor.deselectListener.onDeselect();
            editor.showStickerDialog();
        } else {
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
