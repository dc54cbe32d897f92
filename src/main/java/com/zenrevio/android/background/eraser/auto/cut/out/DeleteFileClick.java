/*
 * Positive-button handler that calls delete on the editor's lastPath file when it is a regular
 * file, sends one media broadcast chosen by SDK level, and shows a toast. It then cancels this
 * dialog and the editor's creationDialog. An exception anywhere is caught and skips the remaining
 * steps, which leaves both dialogs open.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteFileClick implements DialogInterface.OnClickListener {
    final SquareCreationClickListener owner;

    DeleteFileClick(SquareCreationClickListener creationClickListener) {
        owner = creationClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if (new File(owner.adapter.editor.lastPath).isFile()) {
                new File(owner.adapter.editor.lastPath).delete();
                // API 19 and above scan the single file, while 18 and below broadcast
                // media-mounted for all external storage.
                if (VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    owner.adapter.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(owner.adapter.editor.lastPath))));
                }
                if (VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    owner.adapter.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(owner.adapter.editor, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            dialog.cancel();
            owner.adapter.editor.creationDialog.cancel();
        } catch (Exception e) {
        }
    }
}
