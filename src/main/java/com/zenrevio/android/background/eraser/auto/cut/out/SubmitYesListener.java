/*
 * On confirming the submit, takes the current sticker out of edit mode before the capture. It
 * saves the image only if captureSuitLayout returns a bitmap, and otherwise a toast asks the user
 * to retry; exceptions are swallowed.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

class SubmitYesListener implements DialogInterface.OnClickListener {
    final SubmitConfirmClickListener host;

    SubmitYesListener(SubmitConfirmClickListener host) {
        this.host = host;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        try {
            host.editor.deselectListener.onDeselect();
            if (host.editor.captureSuitLayout() != null) {
                host.editor.saveImage();
            } else {
                Toast.makeText(host.editor.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
