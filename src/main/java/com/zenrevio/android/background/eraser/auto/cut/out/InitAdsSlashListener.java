/*
 * Callback for Mobile Ads initialization on the Editor_Slash screen. It takes no action when
 * initialization completes and does not inspect the reported status.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class InitAdsSlashListener implements OnInitializationCompleteListener {
    final Editor_Slash activity;

    InitAdsSlashListener(Editor_Slash editorSlash) {
        activity = editorSlash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
