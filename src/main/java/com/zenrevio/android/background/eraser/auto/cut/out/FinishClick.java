/*
 * Click handler that ends the Editor_Slash screen by calling finish on the activity it holds.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.view.View.OnClickListener;

class FinishClick implements OnClickListener {
    final Editor_Slash activity;

    FinishClick(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.finish();
    }
}
