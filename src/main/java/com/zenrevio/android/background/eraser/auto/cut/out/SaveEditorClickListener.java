/*
 * Save button on Editor_Main. It hides the background panel and shows a confirmation dialog. Yes
 * goes to SaveEditorYesListener, which reaches the editor through this listener, and No goes to
 * ExitNoListener.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.AlertDialog;
import android.view.View;

class SaveEditorClickListener implements View.OnClickListener {

    final Editor_Main editor;

    SaveEditorClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.backgroundLayout.setVisibility(View.GONE);
        // Yes saves and opens the filter screen; No changes nothing.
        editor.exitDialogBuilder = new AlertDialog.Builder(editor);
        editor.exitDialogBuilder.setMessage("Are you sure want to submit?");
        // Cancelable, so the back key closes the dialog without calling either button handler.
        editor.exitDialogBuilder.setCancelable(true);
        editor.exitDialogBuilder.setPositiveButton("Yes", new SaveEditorYesListener(this));
        editor.exitDialogBuilder.setNegativeButton("No", new ExitNoListener(editor));
        editor.exitDialogBuilder.create().show();
    }
}
