/*
 * Receives the ads SDK's initialization-complete callback for the splash screen, but ignores the
 * status and does nothing; it only keeps a reference to the splash.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class SplashAdInitListener implements OnInitializationCompleteListener
{
    final Editor_Splash splash;

    SplashAdInitListener(Editor_Splash splash)
    {
        this.splash = splash;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus)
    {

    }
}
