/*
 * Ad listener for the Editor_Share screen whose load-failure callback takes no action, so a failed
 * ad load leaves the screen unchanged.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    final Editor_Share activity;

    AdFailedListener(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
