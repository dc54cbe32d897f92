/*
 * Click handler for Editor_Main's mirror button. It hides the blur and background panels, then
 * gives the background image's bitmap and its view to Editor_Main.flipHorizontal, all inside a try
 * whose catch drops any exception.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class MirrorClickListener implements View.OnClickListener {

    final Editor_Main editor;

    MirrorClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        try {
            editor.blurLayout.setVisibility(View.GONE);
            editor.backgroundLayout.setVisibility(View.GONE);
            // The redraw is requested before the flip runs.
            editor.backgroundImage.invalidate();
            // Mirrors the background; after a plain colour there is no BitmapDrawable and the catch
            // ends the click.
            Editor_Main.flipHorizontal(((BitmapDrawable) editor.backgroundImage.getDrawable()).getBitmap(), editor.backgroundImage);
        } catch (Exception e) {
        }
    }
}
