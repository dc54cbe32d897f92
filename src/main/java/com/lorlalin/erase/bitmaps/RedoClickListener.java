/*
 * Redo button handler that redoes one step on the static Editor_Erase.eraseCanvas, which the whole
 * erase editor shares.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

class RedoClickListener implements View.OnClickListener {

  final Editor_Erase editor;

  RedoClickListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onClick (View arg0)
  {
    // The action changes the history, so the undo and redo buttons are refreshed afterwards.
    Editor_Erase.eraseCanvas.redo();
    editor.updateUndoButton();
    editor.updateRedoButton();

  }
}
