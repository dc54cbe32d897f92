/*
 * Yes handler of Editor_Main's save dialog. It reaches the editor through the
 * SaveEditorClickListener that created it, and any exception ends the handler with no message.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.DialogInterface;
import android.widget.Toast;

class SaveEditorYesListener implements DialogInterface.OnClickListener {

    final SaveEditorClickListener host;

    SaveEditorYesListener(SaveEditorClickListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The selection frame is cleared so it is not captured.
            host.editor.deselectListener.onDeselect();
            // captureLayout is only checked for null here; on null no save starts and a retry
            // toast appears.
            if (host.editor.captureLayout() != null) {
                host.editor.startSaveTask();
            } else {
                Toast.makeText(host.editor.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
