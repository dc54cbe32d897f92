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
    // The canvas is as wide as the screen and as high as the layout.
    editor.canvasWidth = editor.getResources().getDisplayMetrics().widthPixels;
    editor.canvasHeight = editor.layoutHeight;
    int maxHeight = editor.layoutHeight;
    // fitHeight is the bitmap height when scaled to the screen width. For example, a 2000×1000
    // bitmap on a 1080-pixel screen gives 540. The smaller of fitHeight and maxHeight is used.
    int fitHeight = ScreenUtils.getScreenWidth() * editor.bitmap.getHeight() / editor.bitmap.getWidth();
    if (fitHeight <= maxHeight)
    {
      System.out.println("Height n" + fitHeight);
      CropState.scaledHeight = fitHeight;
    }
    else
    {
      System.out.println("Height m" + maxHeight);
      CropState.scaledHeight = maxHeight;
    }
    // The width follows from the chosen height and is rounded up. For example, height 540 for a
    // 2000×1000 bitmap gives 1080.
    editor.scaledWidth = (int) Math.ceil((float) CropState.scaledHeight * editor.bitmap.getWidth()
        / editor.bitmap
        .getHeight());
    editor.bitmap = Bitmap.createScaledBitmap(editor.bitmap, editor.scaledWidth, CropState.scaledHeight, false);
    Editor_Erase.eraseCanvas = new EraseCanvas(editor, editor.bitmap, editor.scaledWidth, CropState.scaledHeight, editor.canvasWidth, editor.canvasHeight);


    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(editor.canvasWidth, editor.canvasHeight);

    params.addRule(RelativeLayout.CENTER_IN_PARENT);
    Editor_Erase.eraseCanvas.setLayoutParams(params);
    editor.mainLayout.addView(Editor_Erase.eraseCanvas);
    Editor_Erase.eraseCanvas.setMode(EraseCanvas.MODE_ERASE);
    Editor_Erase.eraseCanvas.setCircleSpace(20);
    editor.resetEraseMode();

  }
}
