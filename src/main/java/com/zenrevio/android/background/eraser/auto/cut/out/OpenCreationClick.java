/*
 * Click handler that opens the Editor_Creation screen only when the activity's storage permission
 * check returns true; otherwise the tap starts nothing.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class OpenCreationClick implements OnClickListener {
    final Editor_Slash activity;

    OpenCreationClick(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onClick(View v) {
        if (activity.checkStoragePermission()) {
            activity.startActivity(new Intent(activity.getApplicationContext(), Editor_Creation.class));
        }
    }
}
