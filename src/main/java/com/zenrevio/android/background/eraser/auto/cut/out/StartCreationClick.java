/*
 * Start button on Editor_Slash that opens an image chooser only after checkStoragePermission
 * returns true.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class StartCreationClick implements OnClickListener {
    final Editor_Slash activity;

    StartCreationClick(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onClick(View v) {
        // When the check returns false, this click opens nothing.
        if (activity.checkStoragePermission()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            // The picked image comes back to Editor_Slash's onActivityResult, with GALLERY_REQUEST
            // as the request code.
            activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), Editor_Slash.GALLERY_REQUEST);
        }
    }
}
