/*
 * Click handler in Editor_Text that opens an AmbilWarnaDialog colour picker and passes the result
 * to ShadowColorListener.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorClickListener implements View.OnClickListener
{
    /**
     * Gives the picker its context and its starting shadowColor.
     */
    final Editor_Text text;

    ShadowColorClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        // Starts from the current shadow colour; true turns on the alpha slider.
        new AmbilWarnaDialog(text, text.shadowColor, true, new ShadowColorListener(text)).show();
    }
}
