package com.lorlalin.erase.bitmaps;

import android.graphics.Bitmap;
import android.widget.RelativeLayout;

/**
 * Scales the bitmap to fit both the screen width and the layout height while keeping its aspect
 * ratio, then adds the erase canvas centred in the layout.
 */
class SetupEraseViewRunnable implements Runnable {

  final Editor_Erase editor;

  SetupEraseViewRunnable (Editor_Erase editor)
  {
    this.editor = editor;
  }

  @Override
  public void run ()
  {
    // offsetY holds the screen width and offsetX holds the layout height. The canvas and its
    // layout params use them as its size.
    editor.offsetY = editor.getResources().getDisplayMetrics().widthPixels;
    editor.offsetX = editor.pendingY;
    int m = editor.pendingY;
    // n is the bitmap height when scaled to the screen width. For example, a 2000×1000 bitmap on a
    // 1080-pixel screen gives 540. The smaller of n and m is used.
    int n = ScreenUtils.getScreenWidth() * editor.bitmap.getHeight() / editor.bitmap.getWidth();
    if (n <= m)
    {
      System.out.println("Height n" + n);
      CropState.index = n;
    }
    else
    {
      System.out.println("Height m" + m);
      CropState.index = m;
    }
    // The width follows from the chosen height and is rounded up. For example, height 540 for a
    // 2000×1000 bitmap gives 1080.
    editor.pendingX = (int) Math.ceil((float) CropState.index * editor.bitmap.getWidth()
        / editor.bitmap
        .getHeight());
    editor.bitmap = Bitmap.createScaledBitmap(editor.bitmap, editor.pendingX, CropState.index, false);
    Editor_Erase.eraseCanvas = new EraseCanvas(editor, editor.bitmap, editor.pendingX, CropState.index, editor.offsetY, editor.offsetX);


    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(editor.offsetY, editor.offsetX);

    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    Editor_Erase.eraseCanvas.setLayoutParams(params);
    editor.mainLayout.addView(Editor_Erase.eraseCanvas);
    Editor_Erase.eraseCanvas.setMode(EraseCanvas.MODE_ERASE);
    Editor_Erase.eraseCanvas.setCircleSpace(20);
    editor.resetEraseMode();

  }
}
