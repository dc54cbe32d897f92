/*
 * Per-item click handler on the creations grid. It records the chosen file's absolute path as
 * editor.lastPath and opens a USE/DELETE dialog whose handlers reach the adapter and editor back
 * through this listener.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class SquareCreationClickListener implements View.OnClickListener {
    final CreationsGridAdapter adapter;

    /**
     * Index into adapter.items; the item there must be a String path, or the cast below throws.
     */
    final int position;

    SquareCreationClickListener(CreationsGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // lastPath is set before the dialog opens; USE goes to CreateStickerClick, DELETE to
        // DeleteFileClick.
        adapter.editor.lastPath = new File((String) adapter.items.get(this.position)).getAbsolutePath();
        // Each click replaces the editor's shared exitDialogBuilder with a new builder.
        adapter.editor.exitDialogBuilder = new AlertDialog.Builder(adapter.editor);
        adapter.editor.exitDialogBuilder.setMessage("Erase Image : DELETE ? USE");
        // Cancelling the dialog leaves lastPath set to this file.
        adapter.editor.exitDialogBuilder.setCancelable(true);
        adapter.editor.exitDialogBuilder.setPositiveButton("USE", new CreateStickerClick(this));
        adapter.editor.exitDialogBuilder.setNegativeButton("DELETE", new DeleteFileClick(this));
        adapter.editor.exitDialogBuilder.create().show();
    }
}
