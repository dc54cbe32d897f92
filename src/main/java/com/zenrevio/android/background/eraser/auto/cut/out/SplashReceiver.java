/*
 * Broadcast receiver tied to the splash screen that ignores every broadcast and only holds the
 * splash reference.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SplashReceiver extends BroadcastReceiver
{
    final Editor_Splash splash;

    SplashReceiver(Editor_Splash splash)
    {
        this.splash = splash;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {

    }
}
