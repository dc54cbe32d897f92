/*
 * Hides the splash screen's loading view and shows its content view, ignoring any exception thrown
 * along the way.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class SwapViewsRunnable implements Runnable
{
    final Editor_Splash splash;

    SwapViewsRunnable(Editor_Splash splash)
    {
        this.splash = splash;
    }

    @Override
    public void run()
    {
        try
        {
            splash.loadingView.setVisibility(View.GONE);
            splash.contentView.setVisibility(View.VISIBLE);
        }
        catch (Exception ignored) {}
    }
}
