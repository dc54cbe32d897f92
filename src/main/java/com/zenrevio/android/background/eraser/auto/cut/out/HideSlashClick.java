/*
 * Click handler that hides the Editor_Slash ad layout with INVISIBLE, so the layout still occupies
 * its space on screen.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;
import android.view.View.OnClickListener;

class HideSlashClick implements OnClickListener {
    final Editor_Slash activity;

    HideSlashClick(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onClick(View arg0) {
        this.activity.adsLayout.setVisibility(View.INVISIBLE);
    }
}
