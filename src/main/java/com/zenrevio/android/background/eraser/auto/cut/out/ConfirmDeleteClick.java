/*
 * Positive-button handler for DeleteClick's confirmation. It deletes the file at the Editor_Share
 * filePath, notifies the media store, shows a toast, then finishes the screen and closes the
 * dialog. Any exception along the way is caught, which also skips the finish and cancel calls that
 * follow it.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class ConfirmDeleteClick implements DialogInterface.OnClickListener {
    final DeleteClick parent;

    ConfirmDeleteClick(DeleteClick deleteClick) {
        this.parent = deleteClick;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A missing path or a directory skips the delete; these and a failed delete skip the
            // broadcast and the toast. The activity still finishes.
            if (new File(this.parent.activity.filePath).isFile() && new File(this.parent.activity.filePath).delete()) {
                // The two SDK checks split at KITKAT (API 19). On 19 and above a scan request is
                // sent for the deleted file, and on 18 and below a media-mounted broadcast is sent
                // for all external storage, so exactly one of the two is sent.
                if (VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    this.parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(this.parent.activity.filePath))));
                }
                if (VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    this.parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.parent.activity, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            this.parent.activity.finish();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
