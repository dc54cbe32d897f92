/*
 * A click listener that holds the editor and does nothing when clicked.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

  final Editor_Erase editor;

  NoOpClickListener (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onClick (View v)
  {
  }
}
