/*
 * Item handler for a background grid on Editor_Main_Sq. The clicked position indexes
 * BackgroundResources.squareBackgrounds, so the grid's cells must be in that array's order.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

class SquareBackgroundItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    final Editor_Main_Sq editor;

    SquareBackgroundItemClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The chosen drawable becomes both the shown image and backgroundBitmap, the base the blur
        // slider works from.
        editor.mainImage.setImageResource(BackgroundResources.squareBackgrounds[position]);
        // decodeResource builds a separate bitmap from the same resource; it is not the drawable
        // the image view holds.
        editor.backgroundBitmap = BitmapFactory.decodeResource(editor.getResources(), BackgroundResources.squareBackgrounds[position]);
        // Hides the blur panel after the background changes.
        editor.blurLayout.setVisibility(View.GONE);
        // Dismisses the picker only if it is still open.
        if (editor.stickerDialog.isShowing()) {
            editor.stickerDialog.dismiss();
        }
    }
}
