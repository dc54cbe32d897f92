/*
 * OK button of a dialog in Editor_Slash that closes the dialog and then runs
 * checkStoragePermission.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

class PermissionOkClick implements OnClickListener {
    final Editor_Slash activity;
    private final Dialog dialog;

    PermissionOkClick(Editor_Slash editorSlash, Dialog dialog) {
        activity = editorSlash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closes the dialog and asks for the permission again; a new refusal shows it again.
        dialog.dismiss();
        // The boolean this call returns is not used here.
        activity.checkStoragePermission();
    }
}
