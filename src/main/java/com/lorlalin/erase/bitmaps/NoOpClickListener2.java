/*
 * A second click listener that holds the editor and has an empty click handler.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;

class NoOpClickListener2 implements View.OnClickListener {

  final Editor_Erase editor;

  NoOpClickListener2 (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void onClick (View v)
  {
  }
}
