/*
 * Click handler that closes the Editor_Slash screen by finishing the activity it was constructed
 * with.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.view.View.OnClickListener;

class CloseClick implements OnClickListener {
    final Editor_Slash activity;

    CloseClick(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
