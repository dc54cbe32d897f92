/*
 * Resets the crop screen. It makes the activity's resultBitmap the shared input bitmap and clears
 * the shown image. It then re-registers the layout listener, rebuilds the drawing view and
 * highlights only the draw button.
 */
package com.lorlalin.erase.bitmaps;

import com.zenrevio.android.background.eraser.auto.cut.out.R;

class ClearRunnable implements Runnable {
    final Editor_FreeCrop cropActivity;

    ClearRunnable(Editor_FreeCrop editor_FreeCrop) {
        cropActivity = editor_FreeCrop;
    }

    @Override
    public void run() {
        CropState.inputBitmap = cropActivity.resultBitmap;
        cropActivity.userImageView.setImageBitmap(null);
        cropActivity.addLayoutListener();
        cropActivity.setupDrawView();
        cropActivity.moveButton.setBackgroundResource(0);
        cropActivity.resetButton.setBackgroundResource(0);
        cropActivity.drawButton.setBackgroundResource(R.drawable.btnpressed);
    }
}
