/*
 * Deletes the file at editor.savedFilePath when the DELETE button is pressed, tells the media
 * store, shows a toast, then closes this prompt and the creations dialog.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteCreationDialogListener implements DialogInterface.OnClickListener {
    final CreationClickListener host;

    DeleteCreationDialogListener(CreationClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            if ((new File(host.owner.editor.savedFilePath)).isFile()) {
                (new File(host.owner.editor.savedFilePath)).delete();
                // From API 19 up, a single-file scan broadcast covers the deleted path. Up to API
                // 18, a mount broadcast rescans all of external storage. The two version ranges
                // never overlap.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    host.owner.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(host.owner.editor.savedFilePath))));
                }

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    host.owner.editor.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }

                Toast.makeText(host.owner.editor, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }

            // The dialogs close even when the path is not a file, and an exception skips closing
            // them.
            dialog.cancel();
            host.owner.editor.creationDialog.cancel();
        } catch (Exception e) {
        }
    }
}
