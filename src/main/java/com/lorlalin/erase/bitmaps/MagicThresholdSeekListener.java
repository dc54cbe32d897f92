/*
 * Each progress change sets the shared erase canvas's magic threshold. The canvas is then redrawn
 * in erase mode or has magic re-applied in magic mode, and in every mode it is refreshed
 * afterwards.
 */
package com.lorlalin.erase.bitmaps;

import android.widget.SeekBar;

class MagicThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

  final Editor_Erase editor;

  MagicThresholdSeekListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
    Editor_Erase.eraseCanvas.setMagicThreshold(seekBar.getProgress());
    if (Editor_Erase.eraseCanvas.getMode() == EraseCanvas.MODE_ERASE)
      Editor_Erase.eraseCanvas.redraw();
    else if (Editor_Erase.eraseCanvas.getMode() == EraseCanvas.MODE_MAGIC)
      Editor_Erase.eraseCanvas.applyMagic();
    Editor_Erase.eraseCanvas.refresh();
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
