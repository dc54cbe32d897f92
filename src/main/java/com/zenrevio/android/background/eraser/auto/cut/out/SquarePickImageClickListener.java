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
        try {
            editor.deselectListener.onDeselect();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            // Opens a chooser for any image type; the result returns to the editor's
            // onActivityResult with request code 9072.
            editor.startActivityForResult(Intent.createChooser(intent, "Select Picture".toString()), 9072);
        } catch (Exception e) {
        }
    }
}
