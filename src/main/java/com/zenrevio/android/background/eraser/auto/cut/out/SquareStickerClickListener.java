/*
 * Sticker button on Editor_Main_Sq. It hides both panels, then opens the sticker dialog or shows a
 * toast.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.widget.Toast;

class SquareStickerClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareStickerClickListener(Editor_Main_Sq editor) {

        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // 8 is View.GONE, so both panels hide whether or not the ready check below passes.
        editor.blurLayout.setVisibility(8);
        editor.backgroundLayout.setVisibility(8);
        // Same guard as the text button: the items dialog needs ready, and sticker selection
        // clears before it opens.
        if (editor.ready) {
            editor.deselectListener.onDeselect();
            editor.showStickerDialog();
        } else {
            Toast.makeText(editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
