/*
 * Click handler that builds a Yes/No delete confirmation on the activity's dialogBuilder field.
 * Yes goes to ConfirmDeleteClick and No to CancelDeleteClick, and each reaches the activity
 * through this object.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.AlertDialog.Builder;
import android.view.View;
import android.view.View.OnClickListener;

class DeleteClick implements OnClickListener {
    final Editor_Share activity;

    DeleteClick(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    public void onClick(View v) {
        activity.dialogBuilder = new Builder(activity);
        activity.dialogBuilder.setMessage("Are you sure want to Delete ?");
        // Being cancelable lets the back key close the dialog without deleting anything.
        activity.dialogBuilder.setCancelable(true);
        activity.dialogBuilder.setPositiveButton("Yes", new ConfirmDeleteClick(this));
        activity.dialogBuilder.setNegativeButton("No", new CancelDeleteClick(this));
        activity.dialogBuilder.create().show();
    }
}
