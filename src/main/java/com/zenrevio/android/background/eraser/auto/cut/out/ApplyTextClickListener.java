/*
 * Click handler tied to one Editor_Text; it ignores the clicked view and makes the same call on
 * every click.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class ApplyTextClickListener implements View.OnClickListener
{
    final Editor_Text text;

    ApplyTextClickListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onClick(View v)
    {
        // Calls applyText with true on every click.
        text.applyText(true);
    }
}
