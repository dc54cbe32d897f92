/*
 * Gallery button on Editor_Main_Sq that clears the sticker selection and starts an image chooser.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;

class SquarePickImageClickListener implements android.view.View.OnClickListener {
    final Editor_Main_Sq editor;

    SquarePickImageClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Exceptions, such as one from a null deselectListener, end the click and open no chooser.
        try {
            editor.deselectListener.onDeselect();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            // Opens a chooser for any image type; the result returns to the editor's
            // onActivityResult.
            editor.startActivityForResult(Intent.createChooser(intent, "Select Picture"), Editor_Main_Sq.GALLERY_REQUEST);
        } catch (Exception e) {
        }
    }
}
