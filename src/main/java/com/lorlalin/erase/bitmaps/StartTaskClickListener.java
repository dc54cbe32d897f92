/*
 * On click, starts a new SaveTask for the editor, but only when an input bitmap is present.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

class StartTaskClickListener implements View.OnClickListener {

  final Editor_Erase editor;

  StartTaskClickListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onClick (View v)
  {
    if (CropState.inputBitmap != null) {
      new SaveTask(editor).execute();
    }
  }
}
