/*
 * Forwards the seek bar's progress to the shared erase canvas as its circle spacing, but only
 * while the canvas is in erase or space mode; in any other mode the change is dropped, and touch
 * tracking does nothing.
 */
package com.lorlalin.erase.bitmaps;

import android.widget.SeekBar;

class CircleSpaceSeekListener implements SeekBar.OnSeekBarChangeListener {

  final Editor_Erase editor;

  CircleSpaceSeekListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onProgressChanged (SeekBar seekBar, int progress, boolean fromUser) {
    if ((Editor_Erase.eraseCanvas.getMode() == EraseCanvas.MODE_ERASE) || (EraseCanvas.MODE_SPACE == Editor_Erase.eraseCanvas.getMode())) {
      Editor_Erase.eraseCanvas.setCircleSpace(progress);
    }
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
