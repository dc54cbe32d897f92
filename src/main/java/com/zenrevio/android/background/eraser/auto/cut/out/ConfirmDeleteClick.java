package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
    public void onClick(DialogInterface arg0, int arg1) {
        try {
            // A missing path or a directory skips the delete; these and a failed delete skip the
            // broadcast and the toast. The activity still finishes.
            if (new File(this.parent.activity.filePath).isFile() && new File(this.parent.activity.filePath).delete()) {
                // The two version checks never overlap, so exactly one broadcast is sent to
                // refresh the media store.
                if (VERSION.SDK_INT > 18) {
                    this.parent.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.parent.activity.filePath))));
                }
                if (VERSION.SDK_INT < 19) {
                    this.parent.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(this.parent.activity, "Creation deleted.", 0).show();
            }
            // Finishes even when no file was deleted. An exception before this point keeps the
            // activity open.
            this.parent.activity.finish();
            arg0.cancel();
        } catch (Exception e) {
        }
    }
}
