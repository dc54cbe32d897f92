/*
 * When an input bitmap is present, clears the shared erase canvas and disables the undo and redo
 * buttons, dimming them to 30% alpha. It also sets the auto, eraser, offset and smooth sliders
 * back to 0, 30, 0 and 0.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

class ResetSlidersClickListener implements View.OnClickListener {

  final Editor_Erase editor;

  ResetSlidersClickListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onClick (View v)
  {
    if (CropState.inputBitmap != null) {

      Editor_Erase.eraseCanvas.clear();
      editor.undoButton.setEnabled(false);
      editor.undoButton.setAlpha(0.3f);
      editor.redoButton.setEnabled(false);
      editor.redoButton.setAlpha(0.3f);
      editor.autoSeek.setProgress(0);
      editor.eraserSeek.setProgress(30);
      editor.offsetSeek.setProgress(0);
      editor.smoothSeek.setProgress(0);
    }
  }
}
