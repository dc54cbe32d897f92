/*
 * Click handler bound to the single Dialog passed in at construction; a tap dismisses that dialog
 * and nothing else.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class DismissDialogClick implements OnClickListener {
    final Editor_Slash activity;
    private final Dialog dialog;

    DismissDialogClick(Editor_Slash editorSlash, Dialog dialog) {
        activity = editorSlash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
