package com.zenrevio.android.background.eraser.auto.cut.out;

import android.view.View;

class ApplyClickListener2 implements View.OnClickListener
{
    final Editor_Text text;

    ApplyClickListener2(Editor_Text text)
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
