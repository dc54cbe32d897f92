/*
 * Dialog button handler that sets the shared editor mode to 2 and opens Editor_Main from the save
 * task's editor activity.
 */
package com.lorlalin.erase.bitmaps;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrevio.android.background.eraser.auto.cut.out.Editor_Main;
import com.zenrevio.android.background.eraser.auto.cut.out.CutoutApplication;

class PortraitEditorClickListener implements DialogInterface.OnClickListener {
    final SaveTask task;

    PortraitEditorClickListener(SaveTask saveTask) {
        task = saveTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(task.editor,Editor_Main.class);
        // The mode is set before startActivity so it is already in place when the new screen
        // starts.
        CutoutApplication.editorMode = 2;
        task.editor.startActivity(intent);
    }
}
