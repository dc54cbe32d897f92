/*
 * Callback for Mobile Ads initialization on the Editor_Creation screen. It takes no action when
 * initialization completes and does not inspect the reported status.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class InitAdsCreationListener implements OnInitializationCompleteListener {
    final Editor_Creation activity;

    InitAdsCreationListener(Editor_Creation editorCreation) {
        activity = editorCreation;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
