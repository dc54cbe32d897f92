/*
 * Passes every progress change of the seek bar straight to the shared erase canvas as its
 * smoothing value, whatever the canvas mode; the start and stop of tracking are ignored.
 */
package com.lorlalin.erase.bitmaps;

import android.widget.SeekBar;

class EraseSmoothSeekListener implements SeekBar.OnSeekBarChangeListener {

  final Editor_Erase editor;

  EraseSmoothSeekListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
    Editor_Erase.eraseCanvas.setEraseSmooth(progress);
  }

  @Override
  public void onStartTrackingTouch (SeekBar seekBar)
  {

  }

  @Override
  public void onStopTrackingTouch (SeekBar seekBar)
  {

  }
}
