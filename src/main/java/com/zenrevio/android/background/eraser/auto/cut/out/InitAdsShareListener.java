/*
 * Callback for Mobile Ads initialization on the Editor_Share screen. It takes no action when
 * initialization completes and does not inspect the reported status.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class InitAdsShareListener implements OnInitializationCompleteListener {
    final Editor_Share activity;

    InitAdsShareListener(Editor_Share editorShare) {
        activity = editorShare;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
