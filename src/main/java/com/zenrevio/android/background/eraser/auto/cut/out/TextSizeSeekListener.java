/*
 * Sets the preview text size to the progress value, which TextView reads as scaled pixels; touch
 * start and stop do nothing.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.widget.SeekBar;

class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    final Editor_Text text;

    TextSizeSeekListener(Editor_Text text)
    {
        this.text = text;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        text.previewText.setTextSize(progress);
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
