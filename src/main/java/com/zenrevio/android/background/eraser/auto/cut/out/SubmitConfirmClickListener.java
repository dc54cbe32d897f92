/*
 * Hides the background panel and asks for confirmation before submitting. Yes goes to
 * SubmitYesListener and No to SubmitNoListener, and each gets this listener so it can reach the
 * editor. The builder replaces any earlier one in editor.exitDialogBuilder.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SubmitConfirmClickListener implements android.view.View.OnClickListener {
    final Editor_Main_Sq editor;

    SubmitConfirmClickListener(Editor_Main_Sq editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.backgroundLayout.setVisibility(View.GONE);
        editor.exitDialogBuilder = new android.app.AlertDialog.Builder(editor);
        editor.exitDialogBuilder.setMessage("Are you sure want to submit?");
        editor.exitDialogBuilder.setCancelable(true);
        editor.exitDialogBuilder.setPositiveButton("Yes", new SubmitYesListener(this));
        editor.exitDialogBuilder.setNegativeButton("No", new SubmitNoListener(this));
        editor.exitDialogBuilder.create().show();
    }
}
