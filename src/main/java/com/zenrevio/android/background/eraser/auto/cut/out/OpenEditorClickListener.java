/*
 * Starts the Editor_Slash screen on click, closes the splash screen, and then notifies the splash
 * through onEditorOpened.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.content.Intent;
import android.view.View;

class OpenEditorClickListener implements View.OnClickListener
{
    final Editor_Splash splash;

    OpenEditorClickListener(Editor_Splash splash)
    {
        this.splash = splash;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(splash, Editor_Slash.class);
        // setFlags replaces any existing flags and addFlags then adds CLEAR_TOP, so the intent
        // carries both flags.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        splash.startActivity(intent);
        splash.finish();
        splash.onEditorOpened();
    }
}
