/*
 * Undo button handler. It undoes one step on the static Editor_Erase.eraseCanvas, then sets the
 * undo button from canUndo, which is read after the undo so it reflects the history that is left.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

class UndoClickListener implements View.OnClickListener {

  final Editor_Erase editor;

  UndoClickListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onClick (View view)
  {
    Editor_Erase.eraseCanvas.undo();
    // The undo button is greyed out to 0.3 alpha and disabled when nothing can be undone.
    // updateUndoButton then runs as well.
    if (Editor_Erase.eraseCanvas.canUndo()) {
      editor.undoButton.setEnabled(true);
      editor.undoButton.setAlpha(1.0f);
    }
    else {
      editor.undoButton.setEnabled(false);
      editor.undoButton.setAlpha(0.3f);
    }
    editor.updateUndoButton();
    editor.updateRedoButton();
  }
}
