/*
 * Mirror button on Editor_Main_Sq. It hides both panels, then gives mainImage's bitmap and the
 * view to the static flipHorizontal.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class SquareMirrorClickListener implements android.view.View.OnClickListener {

    final Editor_Main_Sq editor;

    SquareMirrorClickListener(Editor_Main_Sq editor) {

        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Any exception, including a ClassCastException for a drawable that is not a
        // BitmapDrawable, ends the click with no message.
        try {
            editor.blurLayout.setVisibility(View.GONE);
            editor.backgroundLayout.setVisibility(View.GONE);
            editor.mainImage.invalidate();
            // Needs a BitmapDrawable in mainImage; after a plain color background the drawable is
            // null and the catch ends the click.
            Editor_Main_Sq.flipHorizontal(((BitmapDrawable) editor.mainImage.getDrawable()).getBitmap(), editor.mainImage);
        } catch (Exception e) {
        }
    }
}
