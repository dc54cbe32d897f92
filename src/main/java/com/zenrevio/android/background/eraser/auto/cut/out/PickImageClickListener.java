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
            // Clears the sticker selection before leaving for the picker.
            editor.deselectListener.onDeselect();
            Intent localIntent = new Intent();
            localIntent.setType("image/*");
            localIntent.setAction("android.intent.action.PICK");
            // Request code 9072 is how the result is recognised when it comes back, so the two
            // must stay in step.
            editor.startActivityForResult(Intent.createChooser(localIntent, "Select Picture".toString()), 9072);
            return;
        } catch (Exception localException) {
        }
    }
}
