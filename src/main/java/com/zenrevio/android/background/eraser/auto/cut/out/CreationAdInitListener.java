/*
 * Receives the ads SDK's initialization-complete callback for the creation screen, but ignores the
 * status and does nothing; it only keeps a reference to that screen.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class CreationAdInitListener implements OnInitializationCompleteListener
{
    final Editor_Creation creation;

    CreationAdInitListener(Editor_Creation creation)
    {
        this.creation = creation;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus)
    {

    }
}
