/*
 * Dialog button handler for the crop screen that does nothing beyond the dialog's own handling of
 * the press.
 */
package com.lorlalin.erase.bitmaps;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final Editor_FreeCrop cropActivity;

    CancelClickListener(Editor_FreeCrop editor_FreeCrop) {
        cropActivity = editor_FreeCrop;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
