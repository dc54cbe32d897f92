/*
 * When an input bitmap is present, each click hides the editor's seek bar panel if it is visible
 * and shows it otherwise, swapping the arrow image to match. With no bitmap the click is ignored.
 */
package com.lorlalin.erase.bitmaps;

import android.view.View;
import android.widget.ImageView;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

class TogglePanelClickListener implements View.OnClickListener {

  final Editor_Erase editor;

  /**
   * The arrow image supplied by the caller; its drawable follows the panel's visibility.
   */
  private final ImageView arrowView;

  TogglePanelClickListener (Editor_Erase editor, ImageView arrowView)
  {
    this.editor = editor;
    this.arrowView = arrowView;
  }

  @Override
  public void onClick (View v)
  {
    if (CropState.inputBitmap != null) {
      if (editor.seekBarLayout.getVisibility() == View.VISIBLE) {
        editor.seekBarLayout.setVisibility(View.GONE);
        arrowView.setImageResource(R.drawable.up1);
      }
      else {
        arrowView.setImageResource(R.drawable.down_arroe);

        editor.seekBarLayout.setVisibility(View.VISIBLE);
      }
    }
  }
}
