/*
 * Blurs editor.backgroundBitmap off the main thread through EraserApplication.blurBitmap, then
 * shows the result in backgroundImage on the main thread. BlurSeekBarListener starts one task per
 * slider change.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorlalin.erase.bitmaps.EraserApplication;

class BackgroundBlurTask extends AsyncTask<Void, Void, Bitmap> {

    final BlurSeekBarListener host;

    BackgroundBlurTask(BlurSeekBarListener host) {
        this.host = host;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // The strength is the slider's value when the task starts.
        return EraserApplication.blurBitmap(host.editor, host.editor.backgroundBitmap, host.editor.blurSeekBar.getProgress());
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        // A null result leaves the previous image on screen.
        if (result != null) {
            // backgroundBitmap itself is not reassigned, so every run starts from the same base
            // field.
            host.editor.backgroundImage.setImageBitmap(result);
        }
    }
}
