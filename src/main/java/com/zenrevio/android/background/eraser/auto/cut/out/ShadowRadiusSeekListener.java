/*
 * Uses the seek bar progress directly as the shadow blur radius and reapplies the preview's shadow
 * with the stored offsets and color.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.widget.SeekBar;

class ShadowRadiusSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final Editor_Text text;

    ShadowRadiusSeekListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        text.shadowRadius = progress;
        // Only progress changes update the preview; touch start and stop do nothing.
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
