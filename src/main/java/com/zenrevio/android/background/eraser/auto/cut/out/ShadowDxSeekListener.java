/*
 * Turns the seek bar progress into the horizontal shadow offset and reapplies the preview's shadow
 * with the stored radius, vertical offset and color.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.widget.SeekBar;

class ShadowDxSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final Editor_Text text;

    ShadowDxSeekListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Shift the progress so the middle of the bar means no offset.
        text.shadowDx = progress - 15;
        // With progress 10 shadowDx is -5, with 15 it is 0, and with 20 it is 5. Touch start and
        // stop do nothing.
        text.previewText.setShadowLayer(text.shadowRadius, text.shadowDx, text.shadowDy, text.shadowColor);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }
}
