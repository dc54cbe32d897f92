/*
 * Implements the Google Mobile Ads initialisation-complete callback and holds the Editor_Filter it
 * was created with; completion starts no work here.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Callback for ads initialization. The status is ignored and nothing here depends on it.
 */
class AdInitListener implements OnInitializationCompleteListener {
    final Editor_Filter activity;

    AdInitListener(Editor_Filter editorFilter) {
        activity = editorFilter;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
