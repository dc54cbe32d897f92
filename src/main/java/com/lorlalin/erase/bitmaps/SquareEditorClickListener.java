/*
 * Dialog button handler that sets the shared editor mode to 1 and opens Editor_Main_Sq from the
 * save task's editor activity. The mode is set first so it is in place before the new screen
 * starts.
 */
package com.lorlalin.erase.bitmaps;

import android.content.DialogInterface;
import android.content.Intent;

import com.zenrevio.android.background.eraser.auto.cut.out.Editor_Main_Sq;
import com.zenrevio.android.background.eraser.auto.cut.out.CutoutApplication;

class SquareEditorClickListener implements DialogInterface.OnClickListener {
    final SaveTask task;

    SquareEditorClickListener(SaveTask saveTask) {
        task = saveTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(task.editor, Editor_Main_Sq.class);
        CutoutApplication.editorMode = 1;
        task.editor.startActivity(intent);
    }
}
