/*
 * Blurs the editor's backgroundBitmap on a worker thread, with the strength taken from
 * blurSeekBar's progress. It then shows the result in mainImage on the UI thread, and a null
 * result leaves mainImage unchanged.
 */
package com.zenrevio.android.background.eraser.auto.cut.out;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lorlalin.erase.bitmaps.EraserApplication;

class BlurTask extends AsyncTask<String, String, Bitmap> {

    final SquareBlurSeekBarListener host;

    BlurTask(SquareBlurSeekBarListener host) {
        this.host = host;
    }

    protected Bitmap blurBackground(String... path) {
        // The path arguments are ignored, and every input is read from editor fields on the worker
        // thread.
        return EraserApplication.blurBitmap(host.editor, host.editor.backgroundBitmap, host.editor.blurSeekBar.getProgress());
    }

    protected void showBlurred(Bitmap result) {
        if (result != null) {
            host.editor.mainImage.setImageBitmap(result);
        }
    }

    @Override
    protected Bitmap doInBackground(String... path) {
        return blurBackground(path);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showBlurred(result);
    }
}
