package com.zenrevio.android.background.eraser.auto.cut.out;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

/**
 * Click handler of an erased-image cell: keeps the tapped path in editor.savedFilePath and asks
 * whether to use it as a sticker or delete it.
 */
class CreationClickListener implements View.OnClickListener {

    final CreationAdapter owner;

    final int position;

    CreationClickListener(CreationAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        owner.editor.savedFilePath = new File((String) owner.paths.get(position)).getAbsolutePath();
        owner.editor.exitDialogBuilder = new AlertDialog.Builder(owner.editor);
        owner.editor.exitDialogBuilder.setMessage("Erase Image : DELETE ? USE");
        owner.editor.exitDialogBuilder.setCancelable(true);
        owner.editor.exitDialogBuilder.setPositiveButton("USE", new AddStickerDialogListener(this));
        owner.editor.exitDialogBuilder.setNegativeButton("DELETE", new DeleteCreationDialogListener(this));
        owner.editor.exitDialogBuilder.create().show();
    }
}
